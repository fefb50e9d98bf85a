package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

/**
 * Stand-in (stubs/) for a Bukkit server: worlds, online players, plug-ins, events, commands and
 * ticks.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final List<Player> players = new ArrayList<Player>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
    private long currentTick;

    public PluginManager getPluginManager() {return pluginManager;}

    public List<World> getWorlds() {return new ArrayList<World>(worlds.values());}

    public World getWorld(String name) {return worlds.get(name);}

    public World createWorld(String name) {return worlds.computeIfAbsent(name, key -> new World(this, key));}

    public Collection<Player> getOnlinePlayers() {return new ArrayList<Player>(players);}

    public Player join(String name, Location location, GameMode gameMode) {
        Player player = new Player(name, location, gameMode);
        location.getWorld().addEntity(player);
        // Players never quit here: a player stays in this list even after remove(), while Bukkit
        // lists only players who are still connected.
        players.add(player);
        return player;
    }

    public JavaPlugin loadPlugin(File pluginsFolder) {
        JavaPlugin plugin = JavaPlugin.load(this, pluginsFolder);
        plugins.add(plugin);
        return plugin;
    }

    /**
     * A delay of 0 runs the task on the next tick.
     */
    public BukkitTask schedule(Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /**
     * Each tick every entity lives one tick more, then due tasks run on this thread.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (World world : getWorlds()) {
                for (Entity entity : world.getEntities()) entity.setTicksLived(entity.getTicksLived() + 1);
            }
            for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) task.runIfDue(currentTick);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        for (JavaPlugin plugin : plugins) {
            // Matches plain command names only; Bukkit also accepts aliases and the plugin:command
            // form.
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }
}
