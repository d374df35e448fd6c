/*
 * Registers /baltop, with the alias balancetop, behind the economy.balancetop permission. When
 * run, it asks StatsLoader for up to 100 top playerBalance values from the Economy table and sends
 * one numbered message per entry, in the map's iteration order.
 */
package me.solrovo.economy.commands;

import java.util.Map;

import me.solrovo.api.AkyloffAPI;
import me.solrovo.api.commands.CommandIssuer;
import me.solrovo.api.commands.CommandSource;
import me.solrovo.api.utils.messaging.Lang;
import me.solrovo.economy.AkyloffEconomy;
import me.solrovo.tops.stats.StatsLoader;

import org.bukkit.command.CommandSender;

public class BalTopCommand implements CommandIssuer {

    public BalTopCommand(AkyloffEconomy javaPlugin) {
        CommandSource command = AkyloffAPI.getCommandsAPI().register(javaPlugin, "baltop", this, "balancetop");
        command.setPermission("economy.balancetop");
    }

    @Override
    public void execute(CommandSender commandSender, String label, String[] args) {
        // This rank counter goes up before each message, so the first entry shows as 1.
        int i = 0;

        final Map<String, Integer> balanceTopMap = StatsLoader.getTopData("Economy", "playerBalance", 100);

        for (Map.Entry<String, Integer> entry : balanceTopMap.entrySet()) {
            ++i;
            Lang.sendMessage(commandSender, "COMMAND_BALTOP_DATA", i, entry.getKey(), entry.getValue());
        }
    }
}
