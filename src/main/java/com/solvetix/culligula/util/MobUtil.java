/*
 * Decides whether one entity may be removed, for both the timed pass and chunk loads. cull runs a
 * fixed series of filters against the shared Config and returns false at the first one that spares
 * the entity, logging why when debug is on. Only an entity that passes all of them and then wins
 * the random draw is reported as cullable. Removal itself is left to the caller.
 */
package com.solvetix.culligula.util;

import static com.solvetix.culligula.Culligula.debug;
import static com.solvetix.culligula.Culligula.logger;

import com.solvetix.culligula.Culligula;
import com.solvetix.culligula.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.metadata.MetadataValue;

public class MobUtil {
    /**
     * Fetched once when the class first loads, after onEnable has built the Config; a reload
     * updates that same object, so this reference stays current.
     */
    private static Config config = Culligula.getCfg();
    /**
     * One generator shared by every call, used only for the final chance draw.
     */
    private static Random rnd = new Random();
    
    public static Boolean cull(Entity entity) {
        // is a cullable entity type?
        Location location = entity.getLocation();
        EntityType entityType = entity.getType();
        // Entity types are compared by enum name, so the mobs list needs entries like ZOMBIE; an
        // empty list spares everything.
        if (!config.getMobs().contains(entityType.toString())) {
            if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] is not cullable", 
                    entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ()));
            return false;
        }
        // was the entity's spawn reason excluded?
        for (String reason : getSpawnReasons(entity)) {
            if (config.getReasons().contains(reason)) {
                if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] was excluded by spawn reason %s", 
                        entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), reason));
                return false;
            }
        }
        // is the entity invulnerable?
        if (entity.isInvulnerable()) {
            if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] is invulnerable", 
                    entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ()));
            return false;
        }
        // is the entity persistent?
        if (!((LivingEntity) entity).getRemoveWhenFarAway()) {
            if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] is persistent", 
                    entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ()));
            return false;
        }
        // is the entity too young?
        if (entity.getTicksLived() < config.getAge()) {
            if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] is too young (%d ticks)", 
                    entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), entity.getTicksLived()));
            return false;
        }
        // is entity in range of a player?
        double range = config.getRange();
        // The search is a box reaching range blocks from the entity on each axis, so the default
        // 32 covers 64 blocks per side; only survival-mode players inside it protect the entity.
        List<Entity> nearby = entity.getNearbyEntities(range, range, range);
        for (Entity near : nearby) {
            if (!(near instanceof Player)) continue;
            Player player = (Player) near;
            if (player.getGameMode().equals(GameMode.SURVIVAL)) {
                if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] is in range of player %s", 
                        entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), player.getName()));
                return false;
            }
        }
        // is entity targeting a player?
        if (!config.getTargeting() && entity instanceof Creature) {
            Creature creature = (Creature) entity;
            LivingEntity le = creature.getTarget();
            if (le != null && le instanceof Player) {
                Player player = (Player) le;
                if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] is targeting player %s", 
                        entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), player));
                return false;
            }
        }
        // is entity named?
        if (!config.getNamed()) {
            String customName = entity.getCustomName();
            // Any non-null custom name counts here, including an empty one.
            if (customName != null) {
                if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] was named %s", 
                        entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), customName));
                return false;
            }
        }
        // is entity tamed?
        if (!config.getTamed() && entity instanceof Tameable) {
            Tameable tameable = (Tameable) entity;
            if (tameable.isTamed()) {
                // The owner may be unknown, in which case the log shows null.
                String owner = tameable.getOwner() == null ? null : tameable.getOwner().getName();
                if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] was tamed by %s", 
                        entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), owner));
                return false;
            }
        }
        // is entity lucky?
        if (rnd.nextInt(100) >= config.getChance()) {
            if (debug) logger.info(String.format("Entity %s at [%d, %d, %d] was lucky by %d chance", 
                    entityType.toString(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), config.getChance()));
            return false;
        }
        if (debug) logger.info(String.format("Culled %s entity at [%d, %d, %d]", entityType.toString(), 
                location.getBlockX(), location.getBlockY(), location.getBlockZ()));
        return true;
    }
    
    private static List<String> getSpawnReasons(Entity entity) {
        List<String> reasons = new ArrayList<String>();
        // An entity the spawn listener never tagged yields an empty list, so the reasons filter
        // never excludes it; null values are skipped.
        if (entity.hasMetadata("SpawnReason")) {
            List<MetadataValue> metadataValueList = entity.getMetadata("SpawnReason");
            for (MetadataValue metadataValue : metadataValueList) {
                if (metadataValue != null) reasons.add(metadataValue.asString());
            }
        }
        return reasons;
    }

}
