/*
 * Bridges the comment store stream to the list view. Once onViewCreated subscribes, each emitted
 * CommentModel is cached and rendered. A view attached later receives the cached model at once.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.list

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.rxkotlin.plusAssign

private const val TAG = "CommentListPresenter"

class CommentListPresenter(private val commentStore: CommentStore, private val compositeSubscriptions: CompositeDisposables) :
    CommentListContract.ICommentListPresenter, ViewCreationNotifier.ViewCreationListener {

    private lateinit var model: CommentModel
    /**
     * Held through the Weak delegate and cleared only by destroy, since both detachView overloads
     * do nothing.
     */
    private var view: CommentListContract.ICommentListView? by Weak(null)

    private fun initAndRenderModel(commentModel: CommentModel) {
        Sawyer.unsafe.v(TAG, "initAndRenderModel() called with: commentModel = [%1s]", commentModel)
        model = commentModel
        view?.render(commentModel)
    }

    override fun attachView(view: CommentListContract.ICommentListView) {
        this.view = view
        // Before the store has emitted, the model is uninitialised, and the view waits for the
        // first emission.
        if (::model.isInitialized) {
            view.render(model)
        }
    }

    override fun detachView() {}

    override fun detachView(retainInstance: Boolean) {}

    override fun destroy() {
        view = null
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // Adds the subscription to the onDestroy group of compositeSubscriptions, which decides
        // when it ends.
        compositeSubscriptions.onDestroy += commentStore.stream()
            .subscribeByLoggingError(::initAndRenderModel)
    }
}
