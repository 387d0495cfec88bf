/*
 * Loads a table's HTML for the page given by pageId and shows it, with the site URL, as a
 * ViewTableModel; it also turns links reported by TableLinkStore into navigation requests.
 * onViewCreated starts the body load, whose callback stores bodyHtml and then calls render.
 * attachView subscribes to the link stream. Both subscriptions go into
 * onDetachCompositeDisposable. render needs both an attached view and a stored body.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.sanitizeContentBody
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ViewTablePresenter(
    component: ViewTableComponent,
    private val pageId: Long
) : BaseAuthenticatedPresenter<ViewTableContract.IViewTableView, ViewTableComponent>(component),
    ViewTableContract.IViewTablePresenter {

    @Inject
    lateinit var tableProvider: TableProvider

    @Inject
    lateinit var tableLinkStore: TableLinkStore

    @Inject
    lateinit var site: Site

    @Inject
    lateinit var navigationHelper: NavigationHelper

    /**
     * Written only by the getTableBody callback and read only by render, so a render before the
     * body arrives has nothing to show.
     */
    lateinit var bodyHtml: String

    override fun onConfigChange() {
        // Redraws from the stored body rather than loading the table again.
        render()
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        super.onViewCreated(afterNotBeingRetained)
        onDetachCompositeDisposable += tableProvider.getTableBody(pageId)
            .subscribeWithErrorHandling(
                errorDispatcher
            ) { tableBody ->
                bodyHtml = tableBody
                // If no view is attached, ifViewAttached skips the draw, and the body waits in
                // bodyHtml.
                render()
            }
    }

    override fun attachView(view: ViewTableContract.IViewTableView) {
        super.attachView(view)
        // Each link the store emits is passed unchanged to navigationHelper.requestNavigationTo.
        onDetachCompositeDisposable += tableLinkStore.stream()
            .subscribeWithErrorHandling(
                errorDispatcher,
                onNext = navigationHelper::requestNavigationTo
            )
    }

    private fun render() {
        if (!::bodyHtml.isInitialized) return
        ifViewAttached {
            // The site URL goes in as a string next to the body, which is always sanitized first.
            it.render(
                ViewTableModel(
                    site.siteUrl.toString(),
                    sanitizeContentBody(bodyHtml)
                )
            )
        }
    }

    override fun injectDependencies(viewTableComponent: ViewTableComponent) = viewTableComponent.inject(this)
}
