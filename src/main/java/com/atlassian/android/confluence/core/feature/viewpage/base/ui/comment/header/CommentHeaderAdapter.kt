/*
 * Single-row list adapter for the comment section header. It follows the same pattern as the
 * empty-state adapter but is driven by showCommentsHeader. Each comment model emitted by the store
 * sets the header row's visibility, and no per-row data is bound.
 */
package com.atlassian.android.confluence.core.feature.viewpage.base.ui.comment.header

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.comments.ui.header.CommentHeaderItemView
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore
import io.reactivex.rxkotlin.plusAssign

class CommentHeaderAdapter(
    var commentStore: CommentStore,
    var compositeDisposables: CompositeDisposables
) : SingleItemAdapter<CommentHeaderItemView>() {

    init {
        // Started in init so the header's visibility follows the store from construction. The
        // subscription is held in the onDetach group.
        compositeDisposables.onDetach += commentStore.stream()
            .map(CommentModel::showCommentsHeader)
            .subscribeByLoggingError(::setIsVisible)
    }

    override fun createView(parent: ViewGroup): CommentHeaderItemView = CommentHeaderItemView(parent.context)

    override fun bindView(view: CommentHeaderItemView) {
    }
}
