/*
 * Defines the insert menu entries as popup items, each pairing a string resource label and a
 * drawable icon with an action run against a MediaToolbarCallback. A caller that holds a callback
 * invokes an entry's action on it, so the enum keeps no state and the callback decides what each
 * insertion does. The entries appear in declaration order, which is the order values() returns.
 */
package com.atlassian.mobilekit.editor.core.internal

import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.toolbar.PopupItem

/**
 * The action is an extension lambda, so each entry's block calls the callback's methods without a
 * qualifier.
 */
internal enum class EditorInsertMenuItems(
    override val label: Int,
    override val icon: Int,
    override val action: MediaToolbarCallback.() -> Unit,
) : PopupItem {
    /**
     * The image, camera and file entries pass the literal "insertMenu" as the source. The action
     * entry passes an enum constant instead, and the other entries pass nothing.
     */
    IMAGE(
        R.string.editor_insert_menu_insert_photo,
        R.drawable.ic_insert_photo,
        { onInsertAttachClicked("insertMenu") },
    ),
    FROM_CAMERA(
        R.string.editor_insert_menu_take_photo,
        R.drawable.ic_insert_camera,
        { onInsertFromCameraClicked("insertMenu") },
    ),
    FROM_VIDEO_CAMERA(
        R.string.editor_insert_menu_record_video,
        R.drawable.ic_insert_video,
        { onInsertVideoFromCameraClicked() },
    ),
    FILE(
        R.string.editor_insert_menu_insert_document,
        R.drawable.ic_insert_document,
        { onInsertFileClicked("insertMenu") },
    ),
    CODEBLOCK(
        R.string.editor_insert_menu_insert_codeblock,
        R.drawable.ic_insert_code,
        { onInsertCodeBlockClicked() },
    ),
    ACTION(
        R.string.editor_insert_menu_insert_action,
        R.drawable.ic_insert_action,
        { onInsertActionBlockClicked(EditorAnalyticsTracker.InputMethodForActionNodes.INSERT_MENU) },
    ),
    DECISION(
        R.string.editor_insert_menu_insert_decision,
        R.drawable.ic_insert_decision,
        { onInsertDecisionBlockClicked() },
    ),
    LINK(
        R.string.editor_insert_menu_insert_link,
        R.drawable.ak_ic_link,
        { onInsertLinkClicked() },
    ),
    BLOCKQUOTE(
        R.string.editor_insert_menu_insert_block_quote,
        R.drawable.ic_insert_quote,
        { onInsertBlockQuoteClicked() },
    ),
    PANEL(
        R.string.editor_insert_menu_insert_panel,
        R.drawable.ic_insert_info_panel,
        { onInsertPanelClicked() },
    ),
    STATUS(
        R.string.editor_insert_menu_insert_status,
        R.drawable.ic_insert_status,
        { onInsertStatusClicked() },
    ),
}
