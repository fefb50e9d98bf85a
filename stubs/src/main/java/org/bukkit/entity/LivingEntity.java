/*
 * A class here, whereas Bukkit's LivingEntity is an interface.
 */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in (stubs/) for a Bukkit living entity.
 */
public class LivingEntity extends Entity {
    private boolean removeWhenFarAway = true;

    public LivingEntity(Location location, EntityType type) {
        super(location, type);
    }

    public boolean getRemoveWhenFarAway() {return removeWhenFarAway;}

    public void setRemoveWhenFarAway(boolean removeWhenFarAway) {this.removeWhenFarAway = removeWhenFarAway;}
}
