// Stand-in for the maker's TableColumn.
package me.solrovo.commons.sql.table;

import me.solrovo.api.sql.columntype.ColumnType;

public record TableColumn(String name, ColumnType type) {
}
