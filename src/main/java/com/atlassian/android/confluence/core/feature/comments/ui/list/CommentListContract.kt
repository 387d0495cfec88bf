package com.atlassian.android.confluence.core.feature.comments.ui.list

import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Defines the MVP pairing for the comment list: the presenter attaches a view, and the view
 * renders each CommentModel it is given.
 */
interface CommentListContract {
    interface ICommentListPresenter : MvpPresenter<ICommentListView> {
        override fun attachView(view: ICommentListView)
    }

    interface ICommentListView : MvpView {
        fun render(model: CommentModel)
    }
}
