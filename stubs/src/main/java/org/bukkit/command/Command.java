package org.bukkit.command;

/**
 * Stand-in (stubs/) for Bukkit's Command.
 */
public abstract class Command {
}
