/*
 * Shows a single loading placeholder row in the page body list and toggles its visibility from the
 * shared loading state, through the delegated handler with setIsVisible as the callback.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading

import android.view.ViewGroup
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemAdapter
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class BodyLoadingAdapter(component: ViewPageComponent) :
    SingleItemAdapter<BodyLoadingView>(),
    BodyLoadingHandler by DefaultBodyLoadingHandler() {

    init {
        // Must run before the subscription below, because compositeDisposables and
        // loadingStateStore are lateinit and stay unset until injected.
        component.inject(this)

        // Registered to be disposed on detach, which ends the stream subscription.
        compositeDisposables.onDetach += observeLoadingState(loadingStateStore, this::setIsVisible)
    }

    @Inject
    lateinit var compositeDisposables: CompositeDisposables

    @Inject
    lateinit var loadingStateStore: LoadingStateStore

    override fun createView(parent: ViewGroup) = BodyLoadingView(parent.context)
    override fun bindView(view: BodyLoadingView) = Unit
}
