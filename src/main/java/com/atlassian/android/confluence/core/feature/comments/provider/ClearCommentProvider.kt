/*
 * Declares a single operation that clears stored comments for a page id, completing without a
 * value.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import io.reactivex.Completable

interface ClearCommentProvider {
    fun clearComments(pageId: Long): Completable
}
