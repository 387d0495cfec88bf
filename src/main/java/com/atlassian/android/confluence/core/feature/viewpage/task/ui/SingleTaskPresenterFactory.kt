/*
 * Builds single task presenters that all share the same network provider, disposables, error
 * dispatcher, main scheduler and page load presenter.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.ui

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter

import io.reactivex.Scheduler

class SingleTaskPresenterFactory(
    private val networkProvider: ViewPageNetworkProvider,
    private val compositeDisposables: CompositeDisposables,
    private val errorDispatcher: ErrorDispatcher,
    @Main private val mainScheduler: Scheduler,
    private val pageLoadPresenter: PageLoadPresenter
) {

    fun createAndInit(): SingleTaskPresenter =
        SingleTaskPresenter(
            networkProvider,
            compositeDisposables,
            errorDispatcher,
            mainScheduler,
            pageLoadPresenter
        ).also {
            // Subscribing here, before the presenter is returned, means the first taskChanged call
            // from MultipleTaskPresenter already has a listener and is not lost.
            it.init()
        }
}
