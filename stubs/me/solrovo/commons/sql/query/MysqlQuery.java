// Stand-in for the maker's MysqlQuery.
package me.solrovo.commons.sql.query;

import java.util.ArrayList;
import java.util.List;

import me.solrovo.api.sql.query.QuerySymbol;

public class MysqlQuery {

    private final String table;
    private final boolean insert;
    private final List<String> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String where = "";
    private Object whereValue;

    private MysqlQuery(String table, boolean insert) {
        this.table = table;
        this.insert = insert;
    }

    public static MysqlQuery insertTo(String table) {
        return new MysqlQuery(table, true);
    }

    public static MysqlQuery update(String table) {
        return new MysqlQuery(table, false);
    }

    public MysqlQuery set(String column, Object value) {
        columns.add(column);
        values.add(value);
        return this;
    }

    public MysqlQuery where(String column, QuerySymbol symbol, Object value) {
        where = " WHERE " + column + " " + symbol.getSymbol() + " ?";
        whereValue = value;
        return this;
    }

    public String getSql() {
        return insert ? "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" + "?, ".repeat(columns.size() - 1) + "?)"
                : "UPDATE " + table + " SET " + String.join(" = ?, ", columns) + " = ?" + where;
    }

    public Object[] getValues() {
        List<Object> all = new ArrayList<>(values);
        if (!where.isEmpty()) all.add(whereValue);
        return all.toArray();
    }
}
