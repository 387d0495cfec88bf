/*
 * Exposes the database store's per-page comment clearing as an RxJava Completable for
 * ClearCommentProvider.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStore
import io.reactivex.Completable

class DefaultClearCommentProvider(
    private val dbCommentStore: DbCommentStore
) : ClearCommentProvider {
    override fun clearComments(pageId: Long): Completable {
        // fromAction defers the store call until subscription and reports any thrown exception
        // through onError.
        return Completable.fromAction {
            dbCommentStore.clearComments(pageId)
        }
    }

}
