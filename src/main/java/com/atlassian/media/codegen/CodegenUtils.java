/*
 * Null-check helpers that delegate to Objects.requireNonNull, each returning its argument or
 * throwing NullPointerException.
 */
package com.atlassian.media.codegen;

import java.util.Objects;

public class CodegenUtils {

    public static <T> T requireNonNull(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj, "Null not allowed");
    }

}
