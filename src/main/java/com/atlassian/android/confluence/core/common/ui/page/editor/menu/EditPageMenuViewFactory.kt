package com.atlassian.android.confluence.core.common.ui.page.editor.menu

/**
 * Factory for creating [EditPageMenuView] for both the Full Page Editor and the Legacy Editor.
 *
 * The rendered menu varies depending on if the screen is rendered with the Full Page Editor or the Legacy Editor.
 */

class EditPageMenuViewFactory(private val deleteDraftMenuItemVisibilityChecker: DeleteDraftMenuItemVisibilityChecker) {

    /**
     * The true flag tells the view it is rendered in the Full Page Editor.
     */
    fun createFullPageEditorMenuView(callback: EditPageMenuContract.MenuViewCallback): EditPageMenuContract.MenuView =
            EditPageMenuView(callback, true, deleteDraftMenuItemVisibilityChecker)

    /**
     * The false flag selects the Legacy Editor layout of the same menu.
     */
    fun createLegacyEditorMenuView(callback: EditPageMenuContract.MenuViewCallback): EditPageMenuContract.MenuView =
            EditPageMenuView(callback, false, deleteDraftMenuItemVisibilityChecker)
}
