package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyContract
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

// An entity responsible for the entire 'loading the page' process. Its sole purpose is to provide a page for the
// body presenter to render.
interface PageLoadPresenter : BodyContract.IBodyPresenter, ViewCreationNotifier.ViewCreationListener {

    /**
     * Refresh, page updates and task changes each have a separate entry point, so an
     * implementation can respond to each cause differently.
     */
    fun onRefresh()

    fun onPageUpdated()

    fun onTaskModified()

    fun getLoadedPageBodyFormat(): PageBodyFormat?
}
