/*
 * Timer body scheduled by the plugin: each run fires an EntityCullEvent, and EntityListener
 * performs the actual cull.
 */
package com.solvetix.culligula.tasks;

import com.solvetix.culligula.Culligula;
import com.solvetix.culligula.events.EntityCullEvent;

import org.bukkit.scheduler.BukkitRunnable;

public class CullEntities extends BukkitRunnable {
    @Override
    public void run() {
        Culligula.plugin.getServer().getPluginManager().callEvent(new EntityCullEvent(Culligula.plugin.getServer()));

    }

}
