package org.bukkit.event;

/**
 * Stand-in (stubs/) for Bukkit's EventPriority: handlers run in this order.
 */
public enum EventPriority {
    NORMAL, HIGHEST
}
