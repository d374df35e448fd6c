/*
 * Handles the admin command /economy, with the alias eco and gated by economy.*, in the form
 * "set|give|take <player> <amount>". It checks the argument count first, then the cached account,
 * then the amount. It then applies the action to the account, which writes the new balance to the
 * database. set and give cap the result at the configured max balance, and take refuses any amount
 * larger than the balance.
 */
package me.solrovo.economy.commands;

import me.solrovo.api.AkyloffAPI;
import me.solrovo.api.commands.CommandIssuer;
import me.solrovo.api.commands.CommandSource;
import me.solrovo.api.utils.messaging.Lang;
import me.solrovo.economy.AkyloffEconomy;
import me.solrovo.economy.account.Account;
import me.solrovo.economy.account.AccountManager;

import org.bukkit.command.CommandSender;

public class EconomyCommand implements CommandIssuer {

    private final AccountManager ACCOUNT_MANAGER;

    public EconomyCommand(AkyloffEconomy javaPlugin) {
        this.ACCOUNT_MANAGER = AccountManager.getInstance();

        CommandSource command = AkyloffAPI.getCommandsAPI().register(javaPlugin, "economy", this, "eco");
        command.setPermission("economy.*");
    }

    @Override
    public void execute(CommandSender commandSender, String label, String[] args) {
        // The amount is parsed before the usage check. A non-numeric amount becomes -1, a value error.
        long value;
        try {
            value = args.length == 3 ? Long.parseLong(args[2]) : 0;
        } catch (NumberFormatException exception) {
            value = -1;
        }

        // The target comes only from the account cache, ignoring case, so any registered player
        // can be targeted, including offline ones.
        Account target = args.length == 3 ? this.ACCOUNT_MANAGER.getAccount(args[1]) : null;

        if (args.length != 3) {
            Lang.sendMessage(commandSender, "COMMAND_ECONOMY_USE");
            return;
        }

        if (target == null) {
            Lang.sendMessage(commandSender, "COMMAND_ECONOMY_TARGET_NULL", args[1]);
            return;
        }

        if (value < 0) {
            Lang.sendMessage(commandSender, "COMMAND_ECONOMY_VALUE_ERROR");
            return;
        }

        switch (args[0].toUpperCase()) {
            case "SET":
                // With a max of 50000, "set Steve 80000" stores 50000, and the message reports
                // 50000 because it reads the balance back from the account.
                target.setMoney(Math.min(value, AccountManager.getMaxBalance()));

                Lang.sendMessage(commandSender, "COMMAND_ECONOMY_SET_SUCCESS", target.getName(), target.getBalance());
                break;
            case "GIVE":
                // With a balance of 49900, a max of 50000 and give 500, the sum 50400 is over the
                // max, so the balance becomes 50000; the message reports the requested 500.
                if (target.getBalance() + value > AccountManager.getMaxBalance()) {
                    target.setMoney(AccountManager.getMaxBalance());
                } else {
                    target.depositMoney(value);
                }

                Lang.sendMessage(commandSender, "COMMAND_ECONOMY_GIVE_SUCCESS", target.getName(), value);
                break;
            case "TAKE":
                // Take is all or nothing: taking 150 from 100 changes nothing, and taking exactly
                // 100 leaves 0.
                if (!target.hasMoney(value)) {
                    Lang.sendMessage(commandSender, "COMMAND_ECONOMY_TAKE_ERROR");
                    break;
                }

                target.withdrawMoney(value);

                Lang.sendMessage(commandSender, "COMMAND_ECONOMY_TAKE_SUCCESS", target.getName(), value);
                break;
            default:
                // An unknown action word reaches this point only after the target and amount
                // checks have passed.
                Lang.sendMessage(commandSender, "COMMAND_ECONOMY_USE");
        }
    }
}
