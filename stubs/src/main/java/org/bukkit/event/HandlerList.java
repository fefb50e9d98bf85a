package org.bukkit.event;

/**
 * Stand-in (stubs/) for Bukkit's HandlerList; PluginManager keeps the handlers.
 */
public class HandlerList {
}
