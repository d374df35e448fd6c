/*
 * Keeps one shared MySqlDatabase for the economy and creates the Economy table, with a text name
 * column and an integer balance column.
 */
package me.solrovo.economy;

import lombok.Getter;

import me.solrovo.api.sql.columntype.ColumnType;
import me.solrovo.commons.sql.MySqlDatabase;
import me.solrovo.commons.sql.table.TableColumn;
import me.solrovo.commons.sql.table.TableConstructor;

public class EconomyDatabase {

    @Getter private static MySqlDatabase mySqlDatabase;

    public static void init() {
        // A repeated init keeps the first connection and skips table creation.
        if (mySqlDatabase != null) return;
        mySqlDatabase = new MySqlDatabase("economy");

        new TableConstructor("Economy",
                new TableColumn("playerName", ColumnType.TEXT),
                new TableColumn("playerBalance", ColumnType.INT_11)
        ).create(mySqlDatabase);
    }

    public static void close() {
        if (mySqlDatabase == null) return;
        mySqlDatabase.close();
    }
}
