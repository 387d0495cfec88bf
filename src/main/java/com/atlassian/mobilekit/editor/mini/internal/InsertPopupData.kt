package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.editor.core.internal.EditorInsertMenuItems
import com.atlassian.mobilekit.module.editor.Configuration
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem

/**
 * The insert menu of the mini editor: the media entries while media is enabled, then action and
 * decision while those are enabled. With both off the menu is empty and the insert button hides.
 */
internal class InsertPopupData(private val config: Configuration) {

    fun getInsertItems(): List<PopupItem> = listOfNotNull(
        EditorInsertMenuItems.FROM_CAMERA.takeIf { config.isMediaEnabled },
        EditorInsertMenuItems.FROM_VIDEO_CAMERA.takeIf { config.isMediaEnabled },
        EditorInsertMenuItems.IMAGE.takeIf { config.isMediaEnabled },
        EditorInsertMenuItems.FILE.takeIf { config.isMediaEnabled },
        EditorInsertMenuItems.ACTION.takeIf { config.isActionsAndDecisionsEnabled },
        EditorInsertMenuItems.DECISION.takeIf { config.isActionsAndDecisionsEnabled }
    )
}
