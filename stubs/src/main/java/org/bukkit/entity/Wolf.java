package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in (stubs/) for a Bukkit wolf, the tameable mob.
 */
public class Wolf extends Creature implements Tameable {
    private AnimalTamer owner;

    public Wolf(Location location) {
        super(location, EntityType.WOLF);
    }

    public boolean isTamed() {return owner != null;}

    public AnimalTamer getOwner() {return owner;}

    public void setOwner(AnimalTamer owner) {this.owner = owner;}
}
