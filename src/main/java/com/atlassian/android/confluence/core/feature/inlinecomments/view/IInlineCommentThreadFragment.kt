/*
 * Declares a footer view and a bottom-sheet collapse callback.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.view.View

interface IInlineCommentThreadFragment {
    val footer: View

    fun onBottomSheetCollapsed()
}
