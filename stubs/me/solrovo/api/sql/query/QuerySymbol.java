// Stand-in for the maker's QuerySymbol.
package me.solrovo.api.sql.query;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum QuerySymbol {
    EQUALLY("=");

    private final String symbol;
}
