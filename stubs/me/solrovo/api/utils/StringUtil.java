// Stand-in for the AkyloffAPI plug-in's StringUtil.
package me.solrovo.api.utils;

import java.util.Locale;

public final class StringUtil {

    public static String getNumberFormat(long number) {
        return String.format(Locale.ROOT, "%,d", number);
    }
}
