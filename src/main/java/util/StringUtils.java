package util;

import kotlin.text.StringsKt;

public final class StringUtils {

    /** Drops each of the given characters from both ends: ("http://1.2.3.4:5/;", "/;") gives "http://1.2.3.4:5". */
    public static String trimChars(String text, String chars) {
        return StringsKt.trim(text, chars.toCharArray());
    }
}
