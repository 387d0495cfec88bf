/*
 * Static string helpers for null-tolerant emptiness tests, whitespace detection, joining and
 * null-to-empty conversion.
 */
package com.atlassian.mobilekit.module.authentication.account.util;

import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * General string-related utility methods.
 */
public class StringUtils {
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s");

    private StringUtils() {}

    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static boolean hasWhitespace(String string) {
        // find searches anywhere in the string, so one space, tab or newline at any position
        // returns true.
        return WHITESPACE_PATTERN.matcher(string).find();
    }

    public static String join(CharSequence separator, Iterable tokens) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstTime = true;
        Iterator iterator = tokens.iterator();

        while(iterator.hasNext()) {
            Object token = iterator.next();
            // The separator is written before every token except the first. For example, ", " with
            // [a, b, c] gives "a, b, c", and an empty iterable gives "". Tokens go through
            // StringBuilder.append(Object), so a null token appears as "null".
            if (firstTime) {
                firstTime = false;
            } else {
                stringBuilder.append(separator);
            }

            stringBuilder.append(token);
        }

        return stringBuilder.toString();
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
