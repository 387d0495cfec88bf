/*
 * Lists the two comment editor views whose dependencies a Dagger component built from this
 * interface can inject.
 */
package com.atlassian.android.confluence.core.feature.comments.di

import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentEditor
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentMiniEditor

interface CommentComponent {
    fun inject(view: PageCommentEditor)
    fun inject(view: PageCommentMiniEditor)
}
