// Stand-in for the maker's ColumnType.
package me.solrovo.api.sql.columntype;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum ColumnType {
    TEXT("TEXT"), INT_11("INT(11)");

    private final String sql;
}
