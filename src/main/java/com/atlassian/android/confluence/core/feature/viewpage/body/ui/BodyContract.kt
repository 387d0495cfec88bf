package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

interface BodyContract {

    /**
     * The view gets a whole PageBody and chooses the web view or the hybrid renderer itself.
     */
    interface IBodyView : MvpView {
        /**
         * Take the supplied [pageBody]. A CXHTML body is rendered in a webView.
         * An ADF body is rendered in the "Hybrid renderer".
         *
         * @param pageBody to be rendered
         */
        fun render(pageBody: PageBody)
    }

    /**
     * Presenters are typed on IBodyView, the view that renders the body.
     */
    interface IBodyPresenter : MvpPresenter<IBodyView> {
        override fun attachView(view: IBodyView)

        @Deprecated("We should only call detach and don't want to retainInstance")
        override fun detachView(retain: Boolean)

        override fun destroy()

        override fun detachView()
    }
}
