/*
 * Implements Vault's Economy over AccountManager's shared account cache, looking accounts up by
 * player name and truncating every double amount to a whole long before use. Withdraw and deposit
 * first pick one error text in a fixed order, change the account only when no error was found,
 * then build the reply through response(), which reads the balance again after the change.
 */
package me.solrovo.economy.service;

import me.solrovo.api.utils.StringUtil;
import me.solrovo.economy.AkyloffEconomy;
import me.solrovo.economy.account.Account;
import me.solrovo.economy.account.AccountManager;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

/**
 * Vault Economy provider over the cached accounts, by player name and in whole units.
 */
public class EconomyService implements Economy {

    private final AccountManager ACCOUNT_MANAGER = AccountManager.getInstance();

    @Override
    public String getName() {
        return AkyloffEconomy.getPlugin().getName();
    }

    @Override
    public String format(double amount) {
        // The cast drops the fraction, so 12.9 formats as 12.
        return StringUtil.getNumberFormat((long) amount);
    }

    @Override
    public boolean hasAccount(OfflinePlayer player) {
        return this.ACCOUNT_MANAGER.hasAccount(player.getName());
    }

    @Override
    public boolean createPlayerAccount(OfflinePlayer player) {
        // An existing name returns false without touching its balance, so a second call cannot
        // reset it.
        if (this.hasAccount(player)) return false;

        this.ACCOUNT_MANAGER.registerAccount(player.getName());
        return true;
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        final Account account = this.ACCOUNT_MANAGER.getAccount(player.getName());
        // A missing account reads as 0, which lets response() still report a balance after a No
        // account failure.
        return account == null ? 0 : account.getBalance();
    }

    @Override
    public boolean has(OfflinePlayer player, double amount) {
        return this.hasAccount(player) && this.getBalance(player) >= (long) amount;
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        final Account account = this.ACCOUNT_MANAGER.getAccount(player.getName());
        // A negative amount is tested first and a null account before hasMoney, so hasMoney never
        // gets null; with 600 held, withdrawing 601 gives Not enough money and changes nothing.
        final String error = amount < 0 ? "Negative amount" : account == null ? "No account" : !account.hasMoney((long) amount) ? "Not enough money" : null;

        if (error == null) account.withdrawMoney((long) amount);
        return this.response(player, amount, error);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        final Account account = this.ACCOUNT_MANAGER.getAccount(player.getName());
        final String error = amount < 0 ? "Negative amount" : account == null ? "No account" : null;

        // Capped at the max balance, as /eco give caps.
        if (error == null) account.setMoney(Math.min(account.getBalance() + (long) amount, AccountManager.getMaxBalance()));
        // The balance is read after the cap, so depositing 60000 reports amount 60000 but a
        // balance equal to the max, 50000 in the tests.
        return this.response(player, amount, error);
    }

    private EconomyResponse response(OfflinePlayer player, double amount, String error) {
        return new EconomyResponse(amount, this.getBalance(player), error == null ? ResponseType.SUCCESS : ResponseType.FAILURE, error);
    }
}
