/*
 * Culls entities in freshly loaded chunks of the configured worlds when chunk-load is enabled. It
 * applies the same MobUtil filters as the timed pass but sends no messages.
 */
package com.solvetix.culligula.listeners;

import com.solvetix.culligula.Culligula;
import com.solvetix.culligula.config.Config;
import com.solvetix.culligula.util.MobUtil;

import org.bukkit.Chunk;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;

public class ChunkListener implements Listener {
    private Config config;

    public ChunkListener() {
        this.config = Culligula.getCfg();
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChunkLoad(ChunkLoadEvent event) {
        Chunk chunk = event.getChunk();
        String world = event.getWorld().getName();
        // World names are matched exactly against the list; with chunk-load off, entities are
        // still iterated but none is removed.
        if (config.getWorlds().contains(world)) {
            Entity[] entities = chunk.getEntities();
            for (Entity entity : entities) {
                if (config.getChunkLoad() && MobUtil.cull(entity)) {
                    entity.remove();
                }
            }
        }
    }

}
