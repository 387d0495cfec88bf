/*
 * Trims rich text and, when it is over the limit, cuts it at the first whitespace at or after the
 * limit and appends "...", keeping spans.
 */
package com.atlassian.android.confluence.core.common.util

import android.text.Spanned
import android.text.TextUtils

fun Spanned.excerptOf(excerptCharLength: Int): Spanned {
    val spanned = trim() as Spanned
    if (spanned.length > excerptCharLength) {
        return spanned.excerptOfLong(excerptCharLength)
    }
    return spanned
}

private fun Spanned.excerptOfLong(excerptCharLength: Int): Spanned {
    // For limit 5 on "Hello brave world", the space sits at offset 0 of " brave world", giving
    // "Hello...". If no whitespace follows, the full text is kept.
    val indexOfSpace = subSequence(
        excerptCharLength, length
    ).toString().indexOfFirst { char -> char.isWhitespace() }
    val excerpt = if (indexOfSpace != -1) {
        excerptWithWholeWords(excerptCharLength + indexOfSpace)
    } else {
        this@excerptOfLong
    }

    return excerpt
}

private fun Spanned.excerptWithWholeWords(excerptCharLength: Int) =
    TextUtils.concat(subSequence(0, excerptCharLength), "...") as Spanned
