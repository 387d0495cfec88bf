/*
 * Forwards options-menu callbacks and menu state changes to the MenuView held in view. With no
 * view, the Unit methods do nothing and the Boolean callbacks return false, so the menu counts as
 * not created or prepared and the item as not handled.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di.delegate

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter

class MenuViewDelegate : ViewPageMenuContract.MenuView {

    /**
     * Each method reads this property once per call, so reassigning it redirects all later calls
     * at once.
     */
    var view: ViewPageMenuContract.MenuView? by Weak()

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean =
        view?.onCreateOptionsMenu(menu, menuInflater) ?: false

    override fun onPrepareOptionsMenu(menu: Menu): Boolean = view?.onPrepareOptionsMenu(menu) ?: false

    override fun onMenuOpened() {
        view?.onMenuOpened()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = view?.onOptionsItemSelected(item) ?: false

    override fun show() {
        view?.show()
    }

    override fun hide() {
        view?.hide()
    }

    override fun enableEditAndMove(editEnabled: Boolean, moveEnabled: Boolean) {
        view?.enableEditAndMove(editEnabled, moveEnabled)
    }

    override fun enableCreatePage(enabled: Boolean) {
        view?.enableCreatePage(enabled)
    }

    /**
     * The held view must also implement SavePresenter.SaveView because the cast is unchecked. A
     * null view casts to null, and then the call is skipped.
     */
    override fun showAsSaved(isSaved: Boolean?, ) {
        (view as SavePresenter.SaveView?)?.showAsSaved(isSaved)
    }

    override fun enableShare(enabled: Boolean) {
        view?.enableShare(enabled)
    }

    override fun enableDelete(enabled: Boolean) {
        view?.enableDelete(enabled)
    }
}
