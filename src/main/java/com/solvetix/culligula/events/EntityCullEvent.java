/*
 * Custom Bukkit event that carries the server and signals one cull pass; Bukkit's event system
 * needs the static getHandlerList alongside getHandlers to dispatch it.
 */
package com.solvetix.culligula.events;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityCullEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private Server server;
    
    public EntityCullEvent(Server server) {
        this.server = server;
    }

    public Server getSever() {return this.server;}

    public HandlerList getHandlers() {return handlers;}

    public static HandlerList getHandlerList() {return handlers;}

}
