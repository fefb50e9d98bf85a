/*
 * Drives the whole plug-in on the shared server of PluginTest: tests write settings, spawn old
 * mobs, advance ticks, then check which mobs stay valid and what the far player was told. Server,
 * plug-in and world are static, so @Order runs the default-config check first and the disable
 * check last. Tests without @Order take JUnit's default order value, which falls between the two.
 */
package com.solvetix.culligula;

import static org.bukkit.entity.EntityType.SKELETON;
import static org.bukkit.entity.EntityType.ZOMBIE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvetix.culligula.modules.Cull;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CulligulaTest extends PluginTest {

    @Test
    @Order(1)
    void enableWritesDefaultConfigAndSchedulesTheSweep() {
        assertTrue(Files.exists(plugins.resolve("Culligula/config.yml")));
        // No configure call yet: one tick after enabling, the default settings are expected to
        // remove an old zombie at the origin.
        Creature zombie = old(ZOMBIE, 0, 0);
        server.tick(1);
        assertFalse(zombie.isValid());
    }

    @Test
    void timedSweepRemovesOldListedMobsInListedWorldsAndTellsPlayersUnlessSilent() throws IOException {
        configure("{mobs: [ZOMBIE], messages: {pre: 'Culling:', entity: '%type% at %world%:%locX%,%locY%,%locZ%',"
                + " post: '&6Removed %count% entities'}}");
        World nether = server.createWorld("nether");
        // x 0.5 floors to block 0 and z -0.5 to block -1, hence 0,64,-1 in the entity line.
        Creature zombie = old(ZOMBIE, 0.5, -0.5);
        Creature young = old(ZOMBIE, 3, 3);
        young.setTicksLived(10);
        Creature skeleton = old(SKELETON, 6, 6);
        Creature elsewhere = nether.spawnCreature(new Location(nether, 0, 64, 0), ZOMBIE, SpawnReason.NATURAL);
        elsewhere.setTicksLived(7000);
        server.tick(1);
        assertFalse(zombie.isValid());
        assertTrue(young.isValid() && skeleton.isValid() && elsewhere.isValid());
        // &6 arrives as the §6 colour code, and %count% is 1, the one zombie removed.
        assertEquals(Arrays.asList("Culling:", "Zombie at world:0,64,-1", "§6Removed 1 entities"), player.getMessages());
        player.getMessages().clear();
        // Each configure starts again from the defaults, so this call also drops the mobs and
        // messages set above.
        configure("{silent: true}");
        old(ZOMBIE, 0, 0);
        server.tick(1);
        assertEquals(Collections.emptyList(), player.getMessages());
        // Empty pre and entity lines are not sent at all; only the post line arrives.
        configure("{messages: {pre: '', entity: '', post: 'Removed %count%'}}");
        old(ZOMBIE, 0, 0);
        server.tick(1);
        assertEquals(Arrays.asList("Removed 1"), player.getMessages());
    }

    @Test
    void listedSpawnReasonSparesTheMob() throws IOException {
        configure("{reasons: [SPAWNER_EGG]}");
        Creature fromEgg = world.spawnCreature(new Location(world, 0, 64, 0), ZOMBIE, SpawnReason.SPAWNER_EGG);
        fromEgg.setTicksLived(7000);
        Creature natural = old(ZOMBIE, 2, 2);
        server.tick(1);
        assertTrue(fromEgg.isValid());
        assertFalse(natural.isValid());
    }

    @Test
    void chunkLoadCullsOnlyWhenOn() throws IOException {
        configure("{ticks: 0, chunk-load: true}");
        Creature inChunk = old(ZOMBIE, 15, 15);
        // x 15 >> 4 = 0 lies in chunk 0, 0, while x 16 >> 4 = 1 lies in chunk 1, 0.
        Creature nextChunk = old(ZOMBIE, 16, 0);
        world.loadChunk(0, 0);
        assertFalse(inChunk.isValid());
        assertTrue(nextChunk.isValid());
        configure("{ticks: 0, chunk-load: false}");
        world.loadChunk(1, 0);
        assertTrue(nextChunk.isValid());
    }

    @Test
    void reloadTakesTheChangedConfigAndOtherArgumentsGetTheUsage() throws IOException {
        configure("{ticks: 100}");
        assertEquals(Arrays.asList("Culligula configuration reloaded"), console);
        // This tick runs the sweep that follows the reload, so a zombie spawned after it waits the
        // full 100-tick period: it is still there after 99 ticks and gone on the 100th.
        server.tick(1);
        Creature zombie = old(ZOMBIE, 0, 0);
        server.tick(99);
        assertTrue(zombie.isValid());
        server.tick(1);
        assertFalse(zombie.isValid());
        configure("{ticks: 0}");
        Creature kept = old(ZOMBIE, 0, 0);
        server.tick(2000);
        assertTrue(kept.isValid());
        console.clear();
        // A bare command and an unknown argument both make onCommand return false, so the usage is
        // sent once for each.
        server.dispatchCommand(console::add, "culligula");
        server.dispatchCommand(console::add, "culligula stop");
        assertEquals(Arrays.asList("/culligula reload", "/culligula reload"), console);
    }

    @Test
    void cullEntitiesSweepsOnceWithFixedMessages() throws IOException {
        configure("{ticks: 0}");
        old(ZOMBIE, 0, 0);
        // The direct sweep uses fixed, uncoloured messages instead of the configured ones.
        Cull.cullEntities(server);
        assertEquals(Arrays.asList("Culling entities:", "Zombie at world:0,64,0", "Removed 1 entities"), player.getMessages());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void disableStopsTheSweeps() throws IOException {
        // onDisable stops the shared plug-in's tasks, so this test must run last; with a 1-tick
        // period the zombie would otherwise go within the 10 ticks.
        configure("{ticks: 1}");
        plugin.onDisable();
        Creature zombie = old(ZOMBIE, 0, 0);
        server.tick(10);
        assertTrue(zombie.isValid());
    }
}
