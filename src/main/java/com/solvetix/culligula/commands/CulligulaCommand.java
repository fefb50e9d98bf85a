package com.solvetix.culligula.commands;

import com.solvetix.culligula.Culligula;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CulligulaCommand implements CommandExecutor {

    /**
     * /culligula reload re-reads config.yml and reschedules the timer. Any other arguments return
     * false, so the server sends the usage.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            Culligula.getCfg().reloadConfig();
            sender.sendMessage(Culligula.pluginname + " configuration reloaded");
            return true;
        }
        return false;
    }

}
