package com.atlassian.android.confluence.core.feature.feedback.core.utils;

public final class StringUtils {

    public static final String EOL = "\n";
    private static final String ELLIPSIS = "…";
    // this should be changed to the number of actual characters instead, if you change the ellipsis
    private static final int ELLIPSIS_LEN = 1;

    private StringUtils() {}

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }


    /**
     * @param maxlen the number of characters kept before the ellipsis
     */
    public static String ellipsize(String string, int maxlen) {
        // Strings of up to maxlen + 1 characters stay whole, because the ellipsis would not make
        // them shorter. With maxlen 5, "abcdef" (6 chars) comes back unchanged and "abcdefg"
        // becomes "abcde…". A negative maxlen makes substring throw.
        if (!isEmpty(string) && string.length() > (maxlen + ELLIPSIS_LEN)) {
            // will take maxlen string + ellipsis
            return string.substring(0, maxlen) + ELLIPSIS;
        } else {
            return string;
        }
    }
}
