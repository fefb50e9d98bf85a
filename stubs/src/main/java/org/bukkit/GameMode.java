package org.bukkit;

/**
 * Stand-in (stubs/) for Bukkit's GameMode, with the modes that config, tests and console use.
 */
public enum GameMode {
    SURVIVAL, CREATIVE
}
