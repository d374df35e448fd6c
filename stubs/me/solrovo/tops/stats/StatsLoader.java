// Stand-in for the maker's top-stats loader.
package me.solrovo.tops.stats;

import java.util.LinkedHashMap;
import java.util.Map;

import me.solrovo.commons.sql.MySqlDatabase;

public final class StatsLoader {

    private static MySqlDatabase database;

    public static Map<String, Integer> getTopData(String table, String column, int limit) {
        if (database == null) {
            database = new MySqlDatabase(System.getProperty("tops.database", "economy"));
        }

        return database.executeQuery("SELECT playerName, " + column + " FROM " + table + " ORDER BY " + column + " DESC, playerName LIMIT ?", resultSet -> {
            Map<String, Integer> top = new LinkedHashMap<>();
            while (resultSet.next()) {
                top.put(resultSet.getString(1), resultSet.getInt(2));
            }
            return top;
        }, limit);
    }
}
