/*
 * Presenter that hands page loading to a strategy obtained asynchronously from a loader. Creating
 * the view asks the loader for a strategy. The callback stores the strategy, attaches the current
 * view if one is held, and then starts the initial load. Until a strategy arrives, refresh, update
 * and task events are dropped and the loaded format is null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

class DefaultPageLoadPresenter(
    private val strategyLoader: PageLoadPresenterStrategyLoader,
    private var strategy: PageLoadPresenterStrategy? = null
) : PageLoadPresenter {

    private var view: BodyContract.IBodyView? by Weak(null)

    override fun attachView(view: BodyContract.IBodyView) {
        this.view = view
        strategy?.attachView(view)
    }

    override fun detachView() {
        view = null
        strategy?.detachView()
    }

    override fun detachView(retainInstance: Boolean) {
        // no-op
    }

    override fun destroy() {
        // no-op
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        loadStrategyAndLoadPageInitially()
    }

    private fun loadStrategyAndLoadPageInitially() {
        strategyLoader.loadStrategy { strategy ->
            this.strategy = strategy
            // The view is attached before the initial load so the strategy can render into it. If
            // the view was detached in the meantime, the load runs without one.
            view?.let { strategy.attachView(it) }
            strategy.loadPageInitially()
        }
    }

    override fun onRefresh() {
        strategy?.onRefresh()
    }

    override fun onPageUpdated() {
        strategy?.onPageUpdated()
    }

    override fun onTaskModified() {
        strategy?.onTaskModified()
    }

    override fun getLoadedPageBodyFormat(): PageBodyFormat? {
        return strategy?.getLoadedPageBodyFormat()
    }
}
