// Stand-in for the AkyloffAPI plug-in's CommandIssuer.
package me.solrovo.api.commands;

import org.bukkit.command.CommandSender;

public interface CommandIssuer {

    void execute(CommandSender commandSender, String label, String[] args);
}
