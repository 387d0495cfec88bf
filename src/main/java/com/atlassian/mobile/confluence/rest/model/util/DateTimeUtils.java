/*
 * Hashes a DateTime by folding its 64-bit millisecond value into an int.
 */
package com.atlassian.mobile.confluence.rest.model.util;

import org.joda.time.DateTime;

public class DateTimeUtils {
    public static int hashCode(DateTime date) {
        return (int) (date.getMillis() ^ date.getMillis() >>> 32);
    }
}
