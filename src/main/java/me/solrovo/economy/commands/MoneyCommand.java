/*
 * Runs a player-only command registered as /money, with the aliases bal and balance; the label
 * typed picks the branch. /money <player> needs economy.money and shows that player's cached
 * balance, formatted by StringUtil, along with their PlayerPoints total. It finds that total by
 * the UUID that Bukkit resolves for the typed name. /bal and /balance show the sender's own
 * balance and points.
 */
package me.solrovo.economy.commands;

import me.solrovo.api.AkyloffAPI;
import me.solrovo.api.commands.CommandIssuer;
import me.solrovo.api.commands.CommandSource;
import me.solrovo.api.utils.StringUtil;
import me.solrovo.api.utils.messaging.Lang;
import me.solrovo.economy.AkyloffEconomy;
import me.solrovo.economy.account.Account;
import me.solrovo.economy.account.AccountManager;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoneyCommand implements CommandIssuer {

    private final AccountManager ACCOUNT_MANAGER;

    public MoneyCommand(AkyloffEconomy javaPlugin) {
        this.ACCOUNT_MANAGER = AccountManager.getInstance();

        CommandSource command = AkyloffAPI.getCommandsAPI().register(javaPlugin, "money", this, "bal", "balance");
        command.setOnlyPlayers(true);
    }

    @Override
    public void execute(CommandSender commandSender, String label, String[] args) {
        // The cast relies on the player-only registration in the constructor.
        final Player player = ((Player) commandSender);

        // Only the money branch checks a permission; the constructor sets none, so bal and balance
        // need none here.
        switch (label.toUpperCase()) {
            case "MONEY":
                if (!player.hasPermission("economy.money")) {
                    Lang.sendMessage(player, "NO_PERMISSION");
                    return;
                }

                if (args.length != 1) {
                    Lang.sendMessage(player, "COMMAND_MONEY_USE");
                    return;
                }

                // The account lookup ignores case, but the message shows the name as typed, and
                // the points lookup resolves that same typed name.
                Account account = this.ACCOUNT_MANAGER.getAccount(args[0]);

                if (account == null) {
                    Lang.sendMessage(player, "COMMAND_MONEY_TARGET_NULL", args[0]);
                    return;
                }

                Lang.sendMessage(player, "COMMAND_BALANCE_TARGET_SUCCESS", args[0], StringUtil.getNumberFormat(account.getBalance()), PlayerPoints.getPlugin(PlayerPoints.class).getAPI().look(Bukkit.getOfflinePlayer(args[0]).getUniqueId()));
                break;
            case "BAL":
            case "BALANCE":
                account = this.ACCOUNT_MANAGER.getAccount(player.getName());

                if (account == null) {
                    Lang.sendMessage(player, "COMMAND_BALANCE_ERROR");
                    return;
                }

                // Any other label matches no case and sends nothing.
                Lang.sendMessage(player, "COMMAND_BALANCE_SUCCESS", StringUtil.getNumberFormat(account.getBalance()), PlayerPoints.getPlugin(PlayerPoints.class).getAPI().look(player.getUniqueId()));
        }
    }
}
