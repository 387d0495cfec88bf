/*
 * Forwards every menu call to an optional MenuView that can be attached or swapped at any time;
 * while none is attached, the three Boolean menu callbacks answer false and the other calls do
 * nothing.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract

/**
 * A default implementation of [EditPageMenuViewDelegate] that when not set does nothing in response to calls.
 */
class DefaultEditPageMenuViewDelegate : EditPageMenuViewDelegate {
    /**
     * Plain nullable reference, read afresh on each call, so assigning null detaches the view and
     * later calls fall back to the do-nothing behaviour.
     */
    override var view: EditPageMenuContract.MenuView? = null

    /**
     * Answering false when no view is attached tells Android not to display the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean {
        return view?.onCreateOptionsMenu(menu, menuInflater) ?: false
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return view?.onPrepareOptionsMenu(menu) ?: false
    }

    /**
     * False here lets the platform carry on its usual handling of the selected item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return view?.onOptionsItemSelected(item) ?: false
    }

    override fun showOverflowMenuItems() {
        view?.showOverflowMenuItems()
    }

    override fun hideOverflowMenuItems() {
        view?.hideOverflowMenuItems()
    }

    override fun enablePublishButton() {
        view?.enablePublishButton()
    }

    override fun disablePublishButton() {
        view?.disablePublishButton()
    }

    override fun enableRestrictionsToolbarButton() {
        view?.enableRestrictionsToolbarButton()
    }

    override fun render(draft: DraftPage) {
        view?.render(draft)
    }

    override fun hideNotifyWatchers() {
        view?.hideNotifyWatchers()
    }

    override fun showDeleteDraft() {
        view?.showDeleteDraft()
    }

    override fun hideDeleteDraft() {
        view?.hideDeleteDraft()
    }
}
