// Stand-in for the AkyloffAPI plug-in's commands service.
package me.solrovo.api.commands;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandsAPI {

    public CommandSource register(JavaPlugin plugin, String name, CommandIssuer issuer, String... aliases) {
        CommandSource command = new CommandSource(name, issuer, aliases);
        Bukkit.getCommandMap().register(plugin.getName(), command);
        return command;
    }
}
