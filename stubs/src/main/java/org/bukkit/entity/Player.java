package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Stand-in (stubs/) for a Bukkit player, who keeps the messages received.
 */
public class Player extends LivingEntity implements AnimalTamer, CommandSender {
    private final String name;
    private final GameMode gameMode;
    private final List<String> messages = new ArrayList<String>();

    public Player(String name, Location location, GameMode gameMode) {
        super(location, EntityType.PLAYER);
        this.name = name;
        this.gameMode = gameMode;
    }

    public String getName() {return name;}

    /**
     * Always the name; Bukkit's display name can be changed.
     */
    public String getDisplayName() {return name;}

    public GameMode getGameMode() {return gameMode;}

    public void sendMessage(String message) {messages.add(message);}

    public List<String> getMessages() {return messages;}
}
