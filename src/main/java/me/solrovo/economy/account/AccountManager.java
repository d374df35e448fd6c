/*
 * Keeps a single cache of accounts, keyed by lower-cased player name so that lookups ignore case.
 * load replaces the cache with every row of the Economy table and needs EconomyDatabase.init to
 * have run. registerAccount adds the account to both the cache and the table. The static helpers
 * read their limits from the plugin config on every call and cache nothing.
 */
package me.solrovo.economy.account;

import java.util.HashMap;

import me.solrovo.commons.sql.query.MysqlQuery;
import me.solrovo.economy.AkyloffEconomy;
import me.solrovo.economy.EconomyDatabase;

public class AccountManager {

    private static AccountManager instance;
    private final HashMap<String, Account> accounts;

    private AccountManager() {
        this.accounts = new HashMap<>();
    }

    // "settings.balance" holds the start and max balance as "start | max"
    public static Long getStartBalance() {
        // With "100 | 50000", splitting on space-pipe-space gives ["100", "50000"], so the start
        // balance is 100 and getMaxBalance returns 50000. A value without the separator gives one
        // element, and index 1 then throws.
        return Long.parseLong(AkyloffEconomy.getPlugin().getConfig().getString("settings.balance").split(" \\| ")[0]);
    }

    public static Long getMaxBalance() {
        return Long.parseLong(AkyloffEconomy.getPlugin().getConfig().getString("settings.balance").split(" \\| ")[1]);
    }

    public static Long getTransaction() {
        // Smallest amount a single /pay may move; PayCommand turns down smaller payments.
        return Long.parseLong(AkyloffEconomy.getPlugin().getConfig().getString("settings.transaction"));
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public void load() {
        this.accounts.clear();

        EconomyDatabase.getMySqlDatabase().executeQuery("SELECT * FROM Economy", resultSet -> {
            while (resultSet.next()) {
                // The key is lower-cased, but the Account keeps the name as stored, and that is
                // the name commands show.
                this.accounts.put(resultSet.getString("playerName").toLowerCase(), new Account(resultSet.getString("playerName"), resultSet.getLong("playerBalance")));
            }
            return void.class;
        });
    }

    public Account registerAccount(String playerName) {
        return this.registerAccount(playerName, getStartBalance());
    }

    public Account registerAccount(String playerName, long balance) {
        final Account account = new Account(playerName, balance);

        // Registering a name already in the cache, in any case, replaces the cached Account; the
        // join listener avoids this by checking hasAccount first.
        this.accounts.put(playerName.toLowerCase(), account);
        EconomyDatabase.getMySqlDatabase().execute(MysqlQuery.insertTo("Economy").set("playerName", playerName).set("playerBalance", balance));

        return account;
    }

    public boolean hasAccount(String playerName) {
        return this.accounts.containsKey(playerName.toLowerCase());
    }

    public Account getAccount(String playerName) {
        return this.accounts.get(playerName.toLowerCase());
    }
}
