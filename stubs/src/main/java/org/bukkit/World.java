package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.world.ChunkLoadEvent;

/**
 * Stand-in (stubs/) for a Bukkit world: a name and its entities.
 */
public class World {
    private final Server server;
    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();

    public World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {return name;}

    public List<Entity> getEntities() {
        entities.removeIf(entity -> !entity.isValid());
        return new ArrayList<Entity>(entities);
    }

    public void addEntity(Entity entity) {entities.add(entity);}

    public Creature spawnCreature(Location location, EntityType type, SpawnReason reason) {
        Creature creature = type == EntityType.WOLF ? new Wolf(location) : new Creature(location, type);
        addEntity(creature);
        server.getPluginManager().callEvent(new CreatureSpawnEvent(creature, reason));
        return creature;
    }

    /**
     * Fires ChunkLoadEvent on every call, while Bukkit fires none for a chunk that is already
     * loaded.
     */
    public Chunk loadChunk(int x, int z) {
        Chunk chunk = new Chunk(this, x, z);
        server.getPluginManager().callEvent(new ChunkLoadEvent(chunk));
        return chunk;
    }
}
