package org.bukkit.entity;

/**
 * Stand-in (stubs/) for Bukkit's AnimalTamer.
 */
public interface AnimalTamer {
    String getName();
}
