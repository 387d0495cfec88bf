/*
 * Builds the fixed, ordered list of entries for the editor's insert menu and leaves out those the
 * editor config disables.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.core.internal.EditorInsertMenuItems
import com.atlassian.mobilekit.editor.hybrid.EditorConfig

class InsertPopupData(config: EditorConfig) {
    /**
     * takeIf yields null for a disabled flag and listOfNotNull drops it, so with all three flags
     * off, 7 of the 10 items remain.
     */
    internal val insertItems: List<EditorInsertMenuItems> = listOfNotNull(
        EditorInsertMenuItems.FROM_CAMERA,
        EditorInsertMenuItems.FROM_VIDEO_CAMERA,
        EditorInsertMenuItems.IMAGE,
        EditorInsertMenuItems.FILE,
        EditorInsertMenuItems.ACTION.takeIf { config.isActionEnabled },
        EditorInsertMenuItems.CODEBLOCK,
        EditorInsertMenuItems.DECISION.takeIf { config.isDecisionEnabled },
        EditorInsertMenuItems.PANEL,
        EditorInsertMenuItems.BLOCKQUOTE,
        EditorInsertMenuItems.STATUS.takeIf { config.statusOptions.enableAdd }
    )
}
