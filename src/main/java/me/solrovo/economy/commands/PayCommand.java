/*
 * Moves money from the sender to an online player through the player-only command /pay <player>
 * <amount>, with a cooldown of 10 set through the commands API. parseLong turns negative or
 * unreadable input into 0. The sender must hold the amount, and the amount must reach the
 * configured minimum transaction. The amount is then cut down to the room left under the target's
 * max balance, withdrawn, deposited, and both players are told.
 */
package me.solrovo.economy.commands;

import me.solrovo.api.AkyloffAPI;
import me.solrovo.api.commands.CommandIssuer;
import me.solrovo.api.commands.CommandSource;
import me.solrovo.api.utils.messaging.Lang;
import me.solrovo.economy.AkyloffEconomy;
import me.solrovo.economy.account.Account;
import me.solrovo.economy.account.AccountManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PayCommand implements CommandIssuer {

    private final AccountManager ACCOUNT_MANAGER;

    public PayCommand(AkyloffEconomy javaPlugin) {
        this.ACCOUNT_MANAGER = AccountManager.getInstance();

        CommandSource command = AkyloffAPI.getCommandsAPI().register(javaPlugin, "pay", this);
        command.setOnlyPlayers(true);
        command.setCooldown("COMMAND_PAY_COOLDOWN", 10);
    }

    @Override
    public void execute(CommandSender commandSender, String label, String[] args) {
        final Player player = ((Player) commandSender);

        long value = args.length == 2 ? this.parseLong(args[1]) : 0;

        // getPlayerExact needs the full name of an online player; a miss gives null and ends in
        // the target-null message.
        Player target = args.length == 2 ? Bukkit.getPlayerExact(args[0]) : null;

        if (args.length != 2) {
            Lang.sendMessage(player, "COMMAND_PAY_USE");
            return;
        }

        if (target != null && target.isOnline()) {
            if (target == player) {
                Lang.sendMessage(player, "COMMAND_PAY_TARGET_YOU");
                return;
            }

            Account account = ACCOUNT_MANAGER.getAccount(player.getName());
            Account targetAccount = ACCOUNT_MANAGER.getAccount(target.getName());

            if (!account.hasMoney(value)) {
                // The message gets the shortfall: a sender holding 300 who pays 500 sees 200.
                Lang.sendMessage(player, "COMMAND_PAY_VALUE_NOT_ENOUGH", (value - account.getBalance()));
                return;
            }

            // This runs after the balance check, so an amount that is too small and also
            // unaffordable reports the shortfall.
            if (value < AccountManager.getTransaction()) {
                Lang.sendMessage(player, "COMMAND_PAY_VALUE_ERROR");
                return;
            }

            // Only what fits under the target's max leaves the sender. With the target at 49900 and
            // a max of 50000, paying 500 moves 100.
            value = Math.max(0, Math.min(value, AccountManager.getMaxBalance() - targetAccount.getBalance()));
            // If the target is already at the max, the cut-down value is 0, nothing moves, and
            // both messages report 0.
            account.withdrawMoney(value);

            // The sum can go over the max only when the target already held more than the max, for
            // example after the max was lowered; the value is then 0 and this branch brings the
            // balance down to the max.
            if ((targetAccount.getBalance() + value) > AccountManager.getMaxBalance()) {
                targetAccount.setMoney(AccountManager.getMaxBalance());
            } else {
                targetAccount.depositMoney(value);
            }

            Lang.sendMessage(player, "COMMAND_PAY_SUCCESS", value, target.getName());
            Lang.sendMessage(target, "COMMAND_PAY_TARGET_SUCCESS", player.getName(), value);
        } else {
            Lang.sendMessage(player, "COMMAND_PAY_TARGET_NULL", args[0]);
        }
    }

    // Negative or unparsable amounts become 0
    private Long parseLong(String value) {
        try {
            return Long.parseLong(value) < 0 ? 0 : Long.parseLong(value);
        } catch (NumberFormatException exception) {
            return 0L;
        }
    }
}
