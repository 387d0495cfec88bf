/*
 * Orders spans so that an enclosing span comes before the spans nested in it: by start ascending,
 * then by end descending. For example, spans 2–9 and 2–5 sort as 2–9 first.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.text.Spanned

class NestedSpansComparator(private val spanned: Spanned) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        val startComparison = spanned.getSpanStart(first).compareTo(spanned.getSpanStart(second))
        if (startComparison != 0) {
            return startComparison
        }
        return spanned.getSpanEnd(second).compareTo(spanned.getSpanEnd(first))
    }
}
