package org.bukkit.event;

/**
 * Stand-in (stubs/) for a Bukkit event.
 */
public abstract class Event {
    public abstract HandlerList getHandlers();
}
