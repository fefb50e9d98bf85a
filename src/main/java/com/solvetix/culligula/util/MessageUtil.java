/*
 * Broadcasts text to every online player after turning & into the section sign Minecraft uses for
 * formatting codes. It also fills placeholders in cull messages from an entity's name, type, world
 * and block position.
 */
package com.solvetix.culligula.util;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class MessageUtil {
    public static void messageAllPlayers(Server server, String message) {
        for (Player player : server.getOnlinePlayers()) {
            // Conversion happens for each recipient, so &cHi reaches every player as §cHi.
            player.sendMessage(sectionSymbol(message));
        }
    }

    private static String sectionSymbol(String message) {
        return message.replace("&", "§");
    }

    /**
     * %name% becomes a player's display name or a non-empty custom name, and otherwise stays as
     * written; a null entity returns the message unchanged.
     */
    public static String envars(Entity entity, String message) {
        if (entity != null) {
            if (entity instanceof Player) {
                Player player = (Player) entity;
                message = message.replace("%name%", player.getDisplayName());
            } else {
                String customName = entity.getCustomName();
                if (customName != null && !customName.isEmpty()) {
                    message = message.replace("%name%", customName);
                }
            }
            // ZOMBIE_VILLAGER becomes "Zombie Villager".
            String entityType = WordUtils.capitalizeFully(entity.getType().toString().replace("_", " "));
            message = message.replace("%type%", entityType);
            String world = entity.getWorld().getName();
            message = message.replace("%world%", world);
            Location location = entity.getLocation();
            message = message.replace("%locX%", String.format("%d", location.getBlockX()));
            message = message.replace("%locY%", String.format("%d", location.getBlockY()));
            message = message.replace("%locZ%", String.format("%d", location.getBlockZ()));
        }
        return message;
    }

}
