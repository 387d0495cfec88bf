/*
 * Forwards navigation calls to the view last passed to setView, keeping only a weak reference so
 * the delegate does not keep the activity alive. Any call made before setView, or after the view
 * has been collected, is silently dropped. Macro URLs are not passed to the view's openMacro; they
 * go through openDefaultApp instead.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableContract.IViewTableView
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import java.lang.ref.WeakReference

class ViewTableDelegate : NavigationLauncher {

    private var view: WeakReference<IViewTableView> = WeakReference(null)

    fun setView(view: IViewTableView) {
        this.view = WeakReference(view)
    }

    override fun openViewPage(request: ViewPageRequest) {
        view.get()?.openViewPage(request)
    }

    override fun openDefaultApp(url: String) {
        view.get()?.openDefaultApp(url)
    }

    override fun openMacro(url: String) {
        openDefaultApp(url)
    }

    override fun offerToSwitchInstance(url: String) {
        view.get()?.offerToSwitchInstance(url)
    }

    override fun openSearch() {
        view.get()?.openSearch()
    }

    override fun showProfileCard(accountId: String) {
        view.get()?.showProfileCard(accountId)
    }

    override fun openShortLink(url: String) {
        view.get()?.openShortLink(url)
    }
}
