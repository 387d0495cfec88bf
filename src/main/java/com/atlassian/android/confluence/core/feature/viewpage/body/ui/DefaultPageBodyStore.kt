/*
 * Loads the body for the current page and keeps the latest one in a BehaviorRelay, which callers
 * can read or observe. onViewCreated starts the pipeline: it flat-maps the page id Single into the
 * streamer's Observable, applies the schedulers and pushes each emitted body into the relay. The
 * subscription is disposed on detach. pageBody is null until the first emission. streamPageBody
 * replays the latest body to new subscribers and skips consecutive equal bodies.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyStreamer
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBody
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

class DefaultPageBodyStore(
    private val pageIdProvider: PageIdProvider,
    private val pageBodyStreamer: PageBodyStreamer,
    private val compositeDisposables: CompositeDisposables,
    override val ioScheduler: Scheduler,
    override val mainScheduler: Scheduler,
    private val errorDispatcher: ErrorDispatcher
) : PageBodyStore {

    private var pageBodyRelay: BehaviorRelay<PageBody> = BehaviorRelay.create<PageBody>()

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // Each call adds another subscription, which the onDetach disposables own.
        compositeDisposables.onDetach += createPageBody().subscribeWithErrorHandling(errorDispatcher)
    }

    private fun createPageBody(): Observable<PageBody> {
        return pageIdProvider.pageIdSingle
            .flatMapObservable { pageId -> pageBodyStreamer.stream(pageId) }
            .compose(applySchedulers())
            .doOnNext { pageBodyRelay.accept(it) }
    }

    override val pageBody: PageBody? get() = pageBodyRelay.value

    override fun streamPageBody(): Observable<PageBody> =
        pageBodyRelay.distinctUntilChanged()
}
