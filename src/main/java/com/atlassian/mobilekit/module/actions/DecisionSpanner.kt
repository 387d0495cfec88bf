package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable

/**
 * Puts the rendered decision plate over a decision item's text.
 */
class DecisionSpanner {
    fun apply(context: Context?, text: Spannable, start: Int, end: Int) {
        text.setSpan(DecisionSpan(context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
