/*
 * Holds the editor's options-menu state as boolean flags and applies them to an Android Menu.
 * render(draft) and the presenter-facing methods change the flags, and each change asks the host
 * through callback.invalidateOptionsMenu() to rebuild the menu. The platform then calls
 * onCreateOptionsMenu and onPrepareOptionsMenu, which turn the flags into item visibility,
 * enablement, check state and icons. Taps come back through onOptionsItemSelected and are
 * forwarded to the matching callback method, so this class mirrors state and does not decide what
 * an action does.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.DrawableRes

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.hasRestrictions
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract.MenuView
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract.MenuViewCallback
import com.atlassian.android.confluence.core.feature.editors.R

/**
 * publishNotifyWatchersAction picks which watcher item the menu offers: a separate
 * publish-without-notifying action when true, or the checkable notify toggle when false.
 */
class EditPageMenuView constructor(
    val callback: MenuViewCallback,
    val publishNotifyWatchersAction: Boolean,
    val deleteDraftMenuItemVisibilityChecker: DeleteDraftMenuItemVisibilityChecker
) : MenuView {

    /**
     * Every flag starts false, so the menu starts with no overflow items, publish disabled and no
     * watcher item until render or a presenter call sets them.
     */
    private var showOverflowMenuItems = false
    private var showNotifyWatchers = false
    private var notifyWatchers = false
    private var publishEnabled = false
    private var showRestrictionsInToolbar = false
    private var showRestrictionIcon = false
    private var showLocation = false
    private var showDeleteDraft = false

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean {
        menuInflater.inflate(R.menu.edit_page_menu, menu)

        menu.findItem(R.id.restrictions_action).isVisible = showOverflowMenuItems
        menu.findItem(R.id.location_action).isVisible = showOverflowMenuItems && showLocation
        menu.findItem(R.id.delete_draft_action).isVisible = showDeleteDraft

        // At most one of the two watcher items can show. For example, with the flag true and
        // showNotifyWatchers true, publish-without-notifying shows and the toggle stays hidden.
        if (publishNotifyWatchersAction) {
            menu.findItem(R.id.publish_wo_notifying_watchers_action).isVisible = showNotifyWatchers
            menu.findItem(R.id.notify_watchers_action).isVisible = false
        } else {
            menu.findItem(R.id.publish_wo_notifying_watchers_action).isVisible = false
            menu.findItem(R.id.notify_watchers_action).isVisible = showNotifyWatchers
        }

        return true
    }

    /**
     * Runs after each invalidation. findItem results are used here without a null check, so
     * notify_watchers_action, location_action and delete_draft_action must exist in the inflated
     * menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.notify_watchers_action).isChecked = notifyWatchers

        menu.findItem(R.id.publish_action)?.let {
            it.isEnabled = publishEnabled
        }

        menu.findItem(R.id.publish_wo_notifying_watchers_action)?.let {
            it.isEnabled = publishEnabled
        }

        // The toolbar lock is changed only when both flags are true; otherwise this method leaves
        // its icon and visibility as they were.
        if (showRestrictionsInToolbar && showOverflowMenuItems) {
            @DrawableRes val restrictionActionIcon = when {
                showRestrictionIcon -> R.drawable.ic_lock_restricted
                else -> R.drawable.ic_lock_unrestricted
            }
            menu.findItem(R.id.restrictions_toolbar_action)?.let {
                it.setIcon(restrictionActionIcon)
                it.isVisible = showRestrictionsInToolbar
            }
        }

        // Every item not excluded here follows showOverflowMenuItems, including items such as
        // publish, undo and redo. The three excluded items keep the visibility they were given
        // earlier.
        var index = 0
        val count = menu.size()
        while (index < count) {
            val item = menu.getItem(index)
            when (item.itemId) {
                R.id.notify_watchers_action,
                R.id.publish_wo_notifying_watchers_action,
                R.id.restrictions_toolbar_action -> {
                    // do nothing
                }
                else -> item.isVisible = showOverflowMenuItems
            }
            index++
        }

        menu.findItem(R.id.menu_editor_undo)?.let {
            it.setIcon(R.drawable.ic_undo)
        }
        menu.findItem(R.id.menu_editor_redo)?.let {
            it.setIcon(R.drawable.ic_redo)
        }
        // These lines must run after the loop, which has just set location and delete-draft to the
        // plain overflow flag. For example, with overflow shown and showDeleteDraft false,
        // delete-draft would otherwise stay visible.
        menu.findItem(R.id.location_action).isVisible = showOverflowMenuItems && showLocation
        menu.findItem(R.id.location_action).isEnabled = showOverflowMenuItems && showLocation
        menu.findItem(R.id.delete_draft_action).isVisible = showDeleteDraft

        return true
    }

    /**
     * Returns true for each id handled here, returning straight from the branch, and false for any
     * other id so the host can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.notify_watchers_action -> {
                callback.toggleNotifyWatchers()
                return true
            }
            android.R.id.home -> {
                callback.onCloseRequested()
                return true
            }
            R.id.restrictions_action -> {
                callback.onRestrictionsButtonClicked()
                return true
            }
            R.id.location_action -> {
                callback.onLocationButtonClicked()
                return true
            }
            R.id.publish_action -> {
                callback.onPublishButtonClicked()
                return true
            }
            R.id.publish_wo_notifying_watchers_action -> {
                callback.onPublishNotifyWatchersClicked()
                return true
            }
            R.id.restrictions_toolbar_action -> {
                callback.onRestrictionsToolbarButtonClicked()
                return true
            }
            R.id.delete_draft_action -> {
                callback.onDeleteDraftClicked()
                return true
            }
            else -> false
        }
    }

    /**
     * Sets the flags from the draft. With metadata, overflow items show, notify-watchers shows
     * only for a published page, and location shows for any content type except blog post. Without
     * metadata, both the overflow items and the toggle are hidden. For example, a published blog
     * post with metadata gets overflow items and the toggle but no location.
     */
    override fun render(draft: DraftPage) {
        if (draft.draftMetadata != null) {
            showOverflowMenuItems()

            if (draft.isForPublishedPage) {
                showNotifyWatchers()
            }

            if (draft.contentType !== ContentType.BLOGPOST) {
                // showLocation has no setter and triggers no invalidation of its own. The menu
                // picks it up through the invalidation that setNotifyWatchers triggers at the end
                // of render.
                showLocation = true
            }
        } else {
            hideOverflowMenuItems()
            hideNotifyWatchers()
        }

        if (deleteDraftMenuItemVisibilityChecker.isVisible(draft)) {
            showDeleteDraft()
        } else {
            hideDeleteDraft()
        }

        if (draft.pageRestrictions.hasRestrictions()) {
            showRestrictedIcon()
        } else {
            hideRestrictedIcon()
        }

        setNotifyWatchers(draft.notifyWatchers)
    }

    /**
     * Like each setter below, this stores one flag and requests a menu rebuild, so a single render
     * triggers several invalidations.
     */
    private fun setNotifyWatchers(notifyWatchers: Boolean) {
        this.notifyWatchers = notifyWatchers
        callback.invalidateOptionsMenu()
    }

    private fun showRestrictedIcon() {
        showRestrictionIcon = true
        callback.invalidateOptionsMenu()
    }

    private fun hideRestrictedIcon() {
        showRestrictionIcon = false
        callback.invalidateOptionsMenu()
    }

    override fun hideOverflowMenuItems() {
        showOverflowMenuItems = false
        callback.invalidateOptionsMenu()
    }

    override fun showOverflowMenuItems() {
        showOverflowMenuItems = true
        callback.invalidateOptionsMenu()
    }

    private fun showNotifyWatchers() {
        showNotifyWatchers = true
        callback.invalidateOptionsMenu()
    }

    override fun hideNotifyWatchers() {
        showNotifyWatchers = false
        callback.invalidateOptionsMenu()
    }

    override fun enablePublishButton() {
        publishEnabled = true
        callback.invalidateOptionsMenu()
    }

    override fun disablePublishButton() {
        publishEnabled = false
        callback.invalidateOptionsMenu()
    }

    override fun enableRestrictionsToolbarButton() {
        showRestrictionsInToolbar = true
        callback.invalidateOptionsMenu()
    }

    override fun showDeleteDraft() {
        showDeleteDraft = true
        callback.invalidateOptionsMenu()
    }

    override fun hideDeleteDraft() {
        showDeleteDraft = false
        callback.invalidateOptionsMenu()
    }
}
