package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in (stubs/): the stand-in server's console start. It enables the plug-in, its data folder
 * under plugins/, then runs the lines of standard input (see README.md) until "stop".
 */
public final class Console {
    public static void main(String[] args) throws IOException {
        Server server = new Server();
        JavaPlugin plugin = server.loadPlugin(new File("plugins"));
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                run(server, line.trim().split("\\s+"), line);
            } catch (RuntimeException e) {
                System.out.println("Cannot read \"" + line + "\": " + e);
            }
            for (Player player : server.getOnlinePlayers()) {
                for (String message : player.getMessages()) System.out.println("[to " + player.getName() + "] " + message);
                player.getMessages().clear();
            }
        }
        plugin.onDisable();
    }

    private static void run(Server server, String[] words, String line) {
        if (words[0].equals("world")) {
            server.createWorld(words[1]);
        } else if (words[0].equals("join")) {
            server.join(words[1], location(server, words), GameMode.valueOf(words.length > 6 ? words[6] : "SURVIVAL"));
        } else if (words[0].equals("spawn")) {
            spawn(server, words);
        } else if (words[0].equals("chunk")) {
            world(server, words[1]).loadChunk(Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        } else if (words[0].equals("tick")) {
            server.tick(Integer.parseInt(words[1]));
        } else if (words[0].equals("list")) {
            for (World world : server.getWorlds()) {
                for (Entity entity : world.getEntities()) {
                    Location at = entity.getLocation();
                    System.out.println(entity.getType() + " " + world.getName() + " " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
                }
            }
        } else if (!words[0].isEmpty()) {
            server.dispatchCommand(message -> System.out.println("[console] " + message), line);
        }
    }

    private static World world(Server server, String name) {
        if (server.getWorld(name) == null) throw new IllegalArgumentException("no world " + name);
        return server.getWorld(name);
    }

    private static Location location(Server server, String[] words) {
        return new Location(world(server, words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
    }

    private static Player player(Server server, String name) {
        for (Player player : server.getOnlinePlayers()) {
            if (player.getName().equals(name)) return player;
        }
        throw new IllegalArgumentException("no player " + name);
    }

    /**
     * spawn TYPE WORLD X Y Z [options]: a mob whose options can't be read is taken away again.
     */
    private static void spawn(Server server, String[] words) {
        Location location = location(server, words);
        String reason = "NATURAL";
        for (String word : words) {
            if (word.startsWith("reason=")) reason = word.substring(7);
        }
        Creature creature = location.getWorld().spawnCreature(location, EntityType.valueOf(words[1]), SpawnReason.valueOf(reason));
        try {
            for (int i = 6; i < words.length; i++) {
                String[] option = words[i].split("=", 2);
                if (option[0].equals("age")) creature.setTicksLived(Integer.parseInt(option[1]));
                else if (option[0].equals("name")) creature.setCustomName(option[1]);
                else if (option[0].equals("invulnerable")) creature.setInvulnerable(true);
                else if (option[0].equals("persistent")) creature.setRemoveWhenFarAway(false);
                else if (option[0].equals("target")) creature.setTarget(player(server, option[1]));
                else if (option[0].equals("owner")) ((Tameable) creature).setOwner(player(server, option[1]));
                else if (!option[0].equals("reason")) throw new IllegalArgumentException("unknown option " + words[i]);
            }
        } catch (RuntimeException e) {
            creature.remove();
            throw e;
        }
    }
}
