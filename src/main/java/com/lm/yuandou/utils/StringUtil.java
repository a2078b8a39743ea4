package com.lm.yuandou.utils;

import java.util.List;
import java.util.Locale;

public class StringUtil {

    /** true for null, "" and blanks only. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** The items joined with ",", e.g. [a, b] → "a,b"; "" for an empty list. */
    public static String toStringSep(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** Milliseconds as "mm:ss", e.g. 95000 → "01:35". */
    public static String format(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
