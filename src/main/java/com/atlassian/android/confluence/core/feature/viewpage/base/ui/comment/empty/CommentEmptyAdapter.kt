/*
 * Single-row list adapter for the comment section's empty state. On construction it subscribes to
 * the comment store, and each emitted model's showEmptyState flag toggles the row's visibility.
 * The row view itself has no data bound to it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.base.ui.comment.empty

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.comments.ui.empty.CommentEmptyItemView
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore
import io.reactivex.rxkotlin.plusAssign

class CommentEmptyAdapter(
    var commentStore: CommentStore,
    var compositeDisposables: CompositeDisposables) : SingleItemAdapter<CommentEmptyItemView>() {

    init {
        // Subscribing in init makes visibility follow the store from construction onward. The
        // disposable joins the onDetach group.
        compositeDisposables.onDetach += commentStore.stream()
            .map(CommentModel::showEmptyState)
            .subscribeByLoggingError(::setIsVisible)
    }

    override fun createView(parent: ViewGroup): CommentEmptyItemView = CommentEmptyItemView(parent.context)

    override fun bindView(view: CommentEmptyItemView) {
    }
}
