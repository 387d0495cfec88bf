/*
 * Declares the options-menu contract for viewing a page: a view that shows, hides and enables menu
 * actions and receives Android menu lifecycle calls, plus a callback for invalidating the menu,
 * launching search or requesting a refresh.
 */
package com.atlassian.android.confluence.core.feature.viewpage.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.save.SavePresenter

interface ViewPageMenuContract {
    /**
     * Implementations must also satisfy SavePresenter.SaveView's members.
     */
    interface MenuView : SavePresenter.SaveView {
        fun show()

        fun hide()

        fun enableEditAndMove(editEnabled: Boolean, moveEnabled: Boolean)

        fun enableCreatePage(enabled: Boolean)

        fun enableShare(enabled: Boolean)

        fun enableDelete(enabled: Boolean)

        /**
         * Following Android's convention, return true when the item was handled.
         */
        fun onOptionsItemSelected(item: MenuItem): Boolean

        fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean

        fun onPrepareOptionsMenu(menu: Menu): Boolean

        fun onMenuOpened()
    }

    interface MenuViewCallback {
        fun invalidateOptionsMenu()
        fun launchSearch()
        fun requestRefresh()
    }
}
