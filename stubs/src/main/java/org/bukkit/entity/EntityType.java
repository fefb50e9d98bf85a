package org.bukkit.entity;

/**
 * Stand-in (stubs/) for Bukkit's EntityType, with the types that config, tests and console use.
 */
public enum EntityType {
    PLAYER, ZOMBIE, ZOMBIE_VILLAGER, SKELETON, CREEPER, SPIDER, WOLF
}
