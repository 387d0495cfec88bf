package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

/**
 * Exists to forward [BodyContract.IBodyPresenter] calls to the correctly built presenter
 */
interface PageLoadPresenterStrategy {
    /**
     * Which way the strategy loads the page: the body after the metadata, or both at once.
     */
    enum class StrategyName {
        SEQUENTIAL,
        PARALLEL
    }

    val strategyName: StrategyName

    /**
     * Presenter calls are forwarded here once the loader has built the strategy that matches the
     * rendering capability.
     */
    fun attachView(view: BodyContract.IBodyView)

    fun detachView()

    fun loadPageInitially()

    fun onRefresh()

    fun onPageUpdated()

    fun onTaskModified()

    fun getLoadedPageBodyFormat(): PageBodyFormat?
}
