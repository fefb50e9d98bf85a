package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in (stubs/) for a Bukkit creature: a mob that can target another living entity.
 */
public class Creature extends LivingEntity {
    private LivingEntity target;

    public Creature(Location location, EntityType type) {
        super(location, type);
    }

    public LivingEntity getTarget() {return target;}

    public void setTarget(LivingEntity target) {this.target = target;}
}
