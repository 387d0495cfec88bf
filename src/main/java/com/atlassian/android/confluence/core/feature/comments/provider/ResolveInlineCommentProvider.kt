/*
 * Declares resolving a root inline comment on a page as a Completable.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import io.reactivex.Completable

interface ResolveInlineCommentProvider {
    fun resolveRootInlineComment(pageId: Long, commentId: Long): Completable
}
