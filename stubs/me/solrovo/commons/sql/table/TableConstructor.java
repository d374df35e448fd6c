// Stand-in for the maker's TableConstructor.
package me.solrovo.commons.sql.table;

import java.util.Arrays;
import java.util.stream.Collectors;

import me.solrovo.commons.sql.MySqlDatabase;

public record TableConstructor(String table, TableColumn... columns) {

    public void create(MySqlDatabase database) {
        database.execute("CREATE TABLE IF NOT EXISTS " + table + " ("
                + Arrays.stream(columns).map(column -> column.name() + " " + column.type().getSql()).collect(Collectors.joining(", ")) + ")");
    }
}
