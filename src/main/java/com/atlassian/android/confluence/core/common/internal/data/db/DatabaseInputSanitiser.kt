package com.atlassian.android.confluence.core.common.internal.data.db

import java.io.File

private const val SEPARATOR_CHAR_REPLACEMENT = "S"

/**
 * Replaces any file separator character from the passed in string to the parameter
 * Default value is [SEPARATOR_CHAR_REPLACEMENT].
 *
 * @param input input from which any file separator character will be replaced
 * @param replacement character to replace file separator character with
 * */
fun replaceFileSeparatorChar(
    input: String,
    replacement: String = SEPARATOR_CHAR_REPLACEMENT
): String {
    // Replaces every occurrence, so with '/' as the separator "a/b/c" becomes "aSbSc". Input with
    // no separator, or empty input, comes back unchanged.
    return input.replace(File.separatorChar.toString(), replacement)
}

/**
 * Replaces every occurrence of the platform's file separator in the receiver with [replacement].
 */
@JvmName("replaceFileSeparatorCharOf")
fun String.replaceFileSeparatorChar(replacement: String = SEPARATOR_CHAR_REPLACEMENT): String {
    // With '/' as separator, "a/b" becomes "aSb".
    return replace(File.separatorChar.toString(), replacement)
}
