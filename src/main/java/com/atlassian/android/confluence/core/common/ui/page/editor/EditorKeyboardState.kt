/*
 * Says which input panel the editor currently shows: keyboard, list or styling.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

enum class EditorKeyboardState {
    KEYBOARD_SELECTED,
    LIST_SELECTED,
    STYLING_SELECTED
}
