package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Stand-in (stubs/) for Bukkit's CreatureSpawnEvent.
 */
public class CreatureSpawnEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final LivingEntity entity;
    private final SpawnReason spawnReason;

    /**
     * Not cancellable, unlike Bukkit's event, so nothing can stop a spawn.
     */
    public CreatureSpawnEvent(LivingEntity entity, SpawnReason spawnReason) {
        this.entity = entity;
        this.spawnReason = spawnReason;
    }

    public LivingEntity getEntity() {return entity;}

    public SpawnReason getSpawnReason() {return spawnReason;}

    public HandlerList getHandlers() {return handlers;}

    public enum SpawnReason {
        NATURAL, SPAWNER_EGG, CUSTOM
    }
}
