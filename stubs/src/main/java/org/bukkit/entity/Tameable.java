package org.bukkit.entity;

/**
 * Stand-in (stubs/) for Bukkit's Tameable.
 */
public interface Tameable {
    boolean isTamed();

    AnimalTamer getOwner();

    void setOwner(AnimalTamer owner);
}
