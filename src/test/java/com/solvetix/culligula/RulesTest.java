/*
 * Calls MobUtil.cull directly on single mobs, mostly after settings with ticks 0 so that no timed
 * sweep removes them between steps. Also reads Config's clamped values and the output of
 * MessageUtil.envars.
 */
package com.solvetix.culligula;

import static org.bukkit.entity.EntityType.WOLF;
import static org.bukkit.entity.EntityType.ZOMBIE;
import static org.bukkit.entity.EntityType.ZOMBIE_VILLAGER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvetix.culligula.util.MessageUtil;
import com.solvetix.culligula.util.MobUtil;

import java.io.IOException;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.junit.jupiter.api.Test;

/**
 * The rules that the sweeps rest on: MobUtil.cull's protections, Config's clamps and
 * MessageUtil.envars.
 */
class RulesTest extends PluginTest {

    @Test
    void protectedMobsStayUnlessTheirFlagIsOn() throws IOException {
        // WOLF is listed too, so the tamed wolf is held back by its owner and not by its type.
        configure("{ticks: 0, mobs: [ZOMBIE, WOLF]}");
        assertTrue(MobUtil.cull(old(ZOMBIE, 0, 0)));
        Creature invulnerable = old(ZOMBIE, 0, 0);
        invulnerable.setInvulnerable(true);
        Creature persistent = old(ZOMBIE, 0, 0);
        persistent.setRemoveWhenFarAway(false);
        // Both calls must return false, since || stops at the first true; no setting is tried that
        // would free these two.
        assertFalse(MobUtil.cull(invulnerable) || MobUtil.cull(persistent));
        Creature targeting = old(ZOMBIE, 0, 0);
        targeting.setTarget(player);
        Creature named = old(ZOMBIE, 0, 0);
        // Even an empty custom name is expected to count as named.
        named.setCustomName("");
        Wolf tamed = (Wolf) old(WOLF, 0, 0);
        tamed.setOwner(player);
        assertFalse(MobUtil.cull(targeting) || MobUtil.cull(named) || MobUtil.cull(tamed));
        configure("{ticks: 0, mobs: [ZOMBIE, WOLF], targeting: true, named: true, tamed: true}");
        assertTrue(MobUtil.cull(targeting) && MobUtil.cull(named) && MobUtil.cull(tamed));
    }

    @Test
    void onlyASurvivalPlayerInTheRangeBoxProtects() throws IOException {
        configure("{ticks: 0}");
        Creature zombie = old(ZOMBIE, 0, 0);
        Player survival = server.join("Near", new Location(world, 30, 64, -30), GameMode.SURVIVAL);
        assertFalse(MobUtil.cull(zombie));
        // remove() hides the survival player from world entity lookups, though it stays among the
        // online players; the creative player at the same 30, -30 offset does not protect the
        // zombie.
        survival.remove();
        server.join("Builder", new Location(world, 30, 64, -30), GameMode.CREATIVE);
        assertTrue(MobUtil.cull(zombie));
    }

    @Test
    void configClampsChanceAndTicks() throws IOException {
        // Out-of-range values are clamped: -5 ticks reads as 0 and a chance of 150 reads as 100.
        configure("{ticks: -5, chance: 150}");
        assertEquals(100, Culligula.getCfg().getChance());
        assertEquals(0, Culligula.getCfg().getTicks());
        configure("{ticks: 0, chance: 0}");
        // A chance of 0 spares even an old listed zombie.
        assertFalse(MobUtil.cull(old(ZOMBIE, 0, 0)));
    }

    @Test
    void envarsFillsNameTypeWorldAndBlockPosition() {
        // x -0.5 floors to -1 and z 12.7 floors to 12, and ZOMBIE_VILLAGER prints as Zombie
        // Villager.
        Creature villager = old(ZOMBIE_VILLAGER, -0.5, 12.7);
        villager.setCustomName("Bob");
        assertEquals("Bob the Zombie Villager at world:-1,64,12",
                MessageUtil.envars(villager, "%name% the %type% at %world%:%locX%,%locY%,%locZ%"));
    }
}
