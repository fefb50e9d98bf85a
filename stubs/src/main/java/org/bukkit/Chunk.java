package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

/**
 * Stand-in (stubs/) for a Bukkit chunk: the 16 by 16 block column at chunk coordinates x and z.
 */
public class Chunk {
    private final World world;
    private final int x;
    private final int z;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() {return world;}

    public Entity[] getEntities() {
        List<Entity> inChunk = new ArrayList<Entity>();
        for (Entity entity : world.getEntities()) {
            Location location = entity.getLocation();
            if (location.getBlockX() >> 4 == x && location.getBlockZ() >> 4 == z) inChunk.add(entity);
        }
        return inChunk.toArray(new Entity[0]);
    }
}
