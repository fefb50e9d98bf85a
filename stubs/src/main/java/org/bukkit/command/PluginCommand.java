package org.bukkit.command;

/**
 * Stand-in (stubs/) for Bukkit's PluginCommand: a command that plugin.yml declares.
 */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {this.executor = executor;}

    /**
     * Runs the executor; when it returns false, sends the sender the usage with <command>
     * replaced by the label.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = executor != null && executor.onCommand(sender, this, label, args);
        if (!handled) sender.sendMessage(usage.replace("<command>", label));
        return handled;
    }
}
