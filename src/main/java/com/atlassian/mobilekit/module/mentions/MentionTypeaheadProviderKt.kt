/*
 * Builds a spannable copy of a string with every case-insensitive occurrence of the query set in
 * bold; a null or empty query gives the text back unstyled.
 */
@file:JvmName("MentionTypeaheadProviderKt")

package com.atlassian.mobilekit.module.mentions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import kotlin.text.RegexOption.IGNORE_CASE
import kotlin.text.RegexOption.LITERAL

fun String.highlight(query: String?): SpannableStringBuilder {
    val text = this
    return when {
        query.isNullOrEmpty() -> SpannableStringBuilder(text)

        else -> {
            // LITERAL makes regex metacharacters in the query match as plain characters, e.g.
            // "a.b" matches only "a.b", not "axb".
            val flags = setOf(IGNORE_CASE, LITERAL)
            var result = query.toRegex(flags).find(text)
            val builder = SpannableStringBuilder(text)
            // Bold every occurrence of the query
            while (result != null) {
                result?.let {
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // next() searches from the end of the previous match, so matches never overlap:
                // "aa" in "aaa" bolds only 0..1.
                result = result?.next()
            }
            builder
        }
    }
}
