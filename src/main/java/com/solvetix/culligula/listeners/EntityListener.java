/*
 * Tags each spawning creature with its spawn reason as plugin metadata, which MobUtil later reads
 * to apply the excluded reasons list. It also performs the timed cull pass when EntityCullEvent
 * fires. A pass can broadcast a pre message, one message per removed entity and a post message
 * with the count, all to every online player.
 */
package com.solvetix.culligula.listeners;

import static com.solvetix.culligula.Culligula.plugin;

import com.solvetix.culligula.Culligula;
import com.solvetix.culligula.config.Config;
import com.solvetix.culligula.events.EntityCullEvent;
import com.solvetix.culligula.util.MessageUtil;
import com.solvetix.culligula.util.MobUtil;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class EntityListener implements Listener {
    private Config config;
    
    public EntityListener() {
        this.config = Culligula.getCfg();
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        Entity entity = event.getEntity();
        String reason = event.getSpawnReason().toString();
        // Stores the enum name, such as SPAWNER, which is the form entries in the reasons list
        // must use.
        entity.setMetadata("SpawnReason", new FixedMetadataValue(plugin, reason));
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityCull(EntityCullEvent event) {
        Server server = event.getSever();
        boolean silent = config.getSilent();
        String msgPre = config.getMsgPre();
        String msgEntity = config.getMsgEntity();
        String msgPost = config.getMsgPost();
        
        // Each message is skipped when silent is set or when its text is empty.
        if (!silent && !msgPre.isEmpty()) {
            MessageUtil.messageAllPlayers(server, msgPre);
        }

        int count = 0;
        List<World> worlds = server.getWorlds();
        for (World w : worlds) {
            String world = w.getName();
            if (config.getWorlds().contains(world)) {
                List<Entity> entities = w.getEntities();
                for (Entity entity : entities) {
                    if (MobUtil.cull(entity)) {
                        entity.remove();
                        if (!silent && !msgEntity.isEmpty()) {
                            // The message is expanded after remove(), using the removed entity's
                            // type, name, world and location.
                            MessageUtil.messageAllPlayers(server, MessageUtil.envars(entity, msgEntity));
                        }
                        count++;
                    }
                }
            }
        }

        if (!silent && !msgPost.isEmpty()) {
            // With 7 entities removed, "Culled %count%" is sent as "Culled 7".
            MessageUtil.messageAllPlayers(server, msgPost.replace("%count%", String.format("%d", count)));
        }
    }

}
