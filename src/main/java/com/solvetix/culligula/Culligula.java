/*
 * Bootstraps the plugin: onEnable publishes the instance and logger in static fields, loads the
 * configuration, starts the repeating cull timer, then registers the chunk and spawn/cull
 * listeners and the command executor. Other classes reach the shared Config only through getCfg,
 * so it must be built before any listener is constructed. onDisable stops the timer.
 */
package com.solvetix.culligula;

import com.solvetix.culligula.commands.CulligulaCommand;
import com.solvetix.culligula.config.Config;
import com.solvetix.culligula.listeners.ChunkListener;
import com.solvetix.culligula.listeners.EntityListener;
import com.solvetix.culligula.tasks.CullEntities;

import java.util.logging.Logger;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public final class Culligula extends JavaPlugin implements Listener {
    public static Culligula plugin;
    public static boolean debug = false;
    public static final String pluginname = "Culligula";
    public static Logger logger;
    private Config config;
    public static BukkitTask cullEntities;

    public static void main(String[] args) {}

    @Override
    public void onEnable() {
        plugin = this;
        logger = plugin.getLogger();
        // Writes the bundled default config file if none exists yet, before Config reads it.
        saveDefaultConfig();
        config = new Config();
        int ticks = config.getTicks();
        if (ticks > 0) {
            // Delay 0 fires the first cull at once; a ticks value of 0, from a zero or negative
            // setting, skips scheduling entirely.
            cullEntities = new CullEntities().runTaskTimer(plugin, 0, ticks);
        }
        getServer().getPluginManager().registerEvents(new ChunkListener(), plugin);
        getServer().getPluginManager().registerEvents(new EntityListener(), plugin);
        plugin.getCommand("culligula").setExecutor(new CulligulaCommand());
    }

    @Override
    public void onDisable() {
        // no task is scheduled when ticks is 0
        if (cullEntities != null) {
            cullEntities.cancel();
        }
    }

    public static Config getCfg() {
        return plugin.config;
    }
}
