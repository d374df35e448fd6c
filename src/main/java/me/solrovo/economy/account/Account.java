/*
 * Holds one player's balance in memory and writes each change straight to the Economy table. Every
 * mutator updates the cached balance first, then sends an UPDATE that finds the row by playerName.
 */
package me.solrovo.economy.account;

import lombok.Getter;

import me.solrovo.api.sql.query.QuerySymbol;
import me.solrovo.commons.sql.query.MysqlQuery;
import me.solrovo.economy.EconomyDatabase;

public class Account {

    @Getter private final String name;
    @Getter private Long balance;

    public Account(String name, Long balance) {
        this.name = name;
        this.balance = balance;
    }

    public boolean hasMoney(Long value) {
        // The check is inclusive: a balance of 100 has enough for exactly 100.
        return this.balance >= value;
    }

    public void depositMoney(Long value) {
        this.balance += value;
        // The full new balance is stored, not the change, so the row ends up equal to the cached
        // field.
        EconomyDatabase.getMySqlDatabase().execute(MysqlQuery.update("Economy").where("playerName", QuerySymbol.EQUALLY, this.name).set("playerBalance", this.balance));
    }

    public void withdrawMoney(Long value) {
        this.balance -= value;
        EconomyDatabase.getMySqlDatabase().execute(MysqlQuery.update("Economy").where("playerName", QuerySymbol.EQUALLY, this.name).set("playerBalance", this.balance));
    }

    public void setMoney(Long value) {
        this.balance = value;
        EconomyDatabase.getMySqlDatabase().execute(MysqlQuery.update("Economy").where("playerName", QuerySymbol.EQUALLY, this.name).set("playerBalance", this.balance));
    }
}
