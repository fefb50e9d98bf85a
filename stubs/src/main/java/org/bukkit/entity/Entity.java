package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

/**
 * Stand-in (stubs/) for a Bukkit entity in a world of the stand-in server.
 */
public class Entity {
    private final Location location;
    private final EntityType type;
    private int ticksLived;
    private String customName;
    private boolean invulnerable;
    private boolean valid = true;
    private final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();

    public Entity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
    }

    public Location getLocation() {return location;}

    public World getWorld() {return location.getWorld();}

    public EntityType getType() {return type;}

    public int getTicksLived() {return ticksLived;}

    public void setTicksLived(int ticksLived) {this.ticksLived = ticksLived;}

    public String getCustomName() {return customName;}

    public void setCustomName(String customName) {this.customName = customName;}

    public boolean isInvulnerable() {return invulnerable;}

    public void setInvulnerable(boolean invulnerable) {this.invulnerable = invulnerable;}

    public boolean isValid() {return valid;}

    public void remove() {valid = false;}

    /**
     * The other entities of this world within a box of these half-extents around this one.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<Entity>();
        for (Entity other : getWorld().getEntities()) {
            Location at = other.getLocation();
            // Compares centre points only; Bukkit widens this entity's bounding box by the
            // half-extents and takes entities whose boxes touch it.
            if (other != this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }

    /**
     * One value per key; Bukkit keeps one per owning plugin and replaces only that plugin's.
     */
    public void setMetadata(String key, MetadataValue value) {metadata.put(key, value);}

    public boolean hasMetadata(String key) {return metadata.containsKey(key);}

    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> values = new ArrayList<MetadataValue>();
        if (hasMetadata(key)) values.add(metadata.get(key));
        return values;
    }
}
