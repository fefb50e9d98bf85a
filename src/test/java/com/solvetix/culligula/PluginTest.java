/*
 * Sets up one server per test class in @BeforeAll: the plug-in loads from a JUnit temporary folder
 * and is enabled, and then "world" is created. Before each test every entity is removed and a new
 * survival player joins 500 blocks off on x and z, away from mobs spawned near the origin. Tests
 * use configure and old as their helpers.
 */
package com.solvetix.culligula;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * One stand-in server per test class (and JVM), the plug-in loaded and enabled as a server does.
 */
abstract class PluginTest {
    /**
     * Because this field is static, the whole class shares one temporary folder, and the plug-in
     * keeps its files under Culligula/ in it.
     */
    @TempDir
    static Path plugins;
    static Server server;
    static JavaPlugin plugin;
    static World world;
    static Player player;
    static final List<String> console = new ArrayList<String>();

    @BeforeAll
    static void enable() {
        server = new Server();
        plugin = server.loadPlugin(plugins.toFile());
        plugin.onEnable();
        world = server.createWorld("world");
    }

    @BeforeEach
    void clear() {
        for (World each : server.getWorlds()) {
            for (Entity entity : each.getEntities()) entity.remove();
        }
        player = server.join("Far", new Location(world, 500, 64, 500), GameMode.SURVIVAL);
        console.clear();
    }

    /**
     * Writes config.yml, the defaults with these settings over them, and reloads it.
     */
    static void configure(String settings) throws IOException {
        Yaml yaml = new Yaml();
        Map<String, Object> config = yaml.load(PluginTest.class.getResourceAsStream("/config.yml"));
        // putAll replaces whole top-level keys, so a nested map such as messages is not merged,
        // and settings from an earlier call are gone.
        config.putAll(yaml.<Map<String, Object>>load(settings));
        Files.write(plugins.resolve("Culligula/config.yml"), yaml.dump(config).getBytes(StandardCharsets.UTF_8));
        // Reloading makes the plug-in read the new file, and the reply goes to console.
        server.dispatchCommand(console::add, "culligula reload");
    }

    static Creature old(EntityType type, double x, double z) {
        Creature mob = world.spawnCreature(new Location(world, x, 64, z), type, SpawnReason.NATURAL);
        mob.setTicksLived(7000);
        return mob;
    }
}
