@file:JvmName("DatabaseInputSanitiserKt")

package com.atlassian.android.confluence.core.common.internal.data.db

import java.io.File

private const val SEPARATOR_CHAR_REPLACEMENT = "S"

/**
 * Replaces every occurrence of the platform's file separator in the receiver with [replacement].
 */
fun String.replaceFileSeparatorChar(replacement: String = SEPARATOR_CHAR_REPLACEMENT): String {
    // With '/' as separator, "a/b" becomes "aSb".
    return replace(File.separatorChar.toString(), replacement)
}
