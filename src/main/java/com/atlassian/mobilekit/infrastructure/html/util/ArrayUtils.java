package com.atlassian.mobilekit.infrastructure.html.util;

import java.util.Arrays;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * The items of {@code first} followed by those of {@code second}, in an array of {@code first}'s type.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
