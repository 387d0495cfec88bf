/*
 * Formatting actions that the format popup's buttons can request.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.format

enum class EditorFormat {
    ITALIC,
    BOLD,
    PARAGRAPH,
    H1,
    H2,
    H3,
    BULLETS,
    LIST
}
