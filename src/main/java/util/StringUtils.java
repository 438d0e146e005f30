package util;

public final class StringUtils {

    /** Drops each of the given characters from both ends: ("http://1.2.3.4:5/;", "/;") gives "http://1.2.3.4:5". */
    public static String trimChars(String text, String chars) {
        int start = 0;
        int end = text.length();
        while (start < end && chars.indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(start, end);
    }
}
