/*
 * Defines the two-way contract for the edit-page options menu: MenuView takes state changes and
 * the platform's menu lifecycle calls, and reports the user's menu choices back through
 * MenuViewCallback.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

interface EditPageMenuContract {

    interface MenuViewCallback {

        fun onPublishButtonClicked()

        fun onPublishNotifyWatchersClicked()

        fun onCloseRequested()

        fun onLocationButtonClicked()

        fun onRestrictionsButtonClicked()

        fun toggleNotifyWatchers()

        /**
         * The view calls this after changing any menu state, so the host can rebuild the menu and
         * the new state takes effect.
         */
        fun invalidateOptionsMenu()

        fun onDeleteDraftClicked()

        fun onRestrictionsToolbarButtonClicked()
    }

    interface MenuView {

        fun render(draft: DraftPage)

        fun showOverflowMenuItems()

        fun hideOverflowMenuItems()

        fun hideNotifyWatchers()

        fun enablePublishButton()

        fun disablePublishButton()

        fun enableRestrictionsToolbarButton()

        fun showDeleteDraft()

        fun hideDeleteDraft()

        fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean

        fun onPrepareOptionsMenu(menu: Menu): Boolean

        fun onOptionsItemSelected(item: MenuItem): Boolean
    }
}
