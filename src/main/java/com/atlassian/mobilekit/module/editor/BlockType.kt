/*
 * Lists the block styles a toolbar can offer: normal text, then headings 1 to 6 in that order.
 * Each one pairs a text id with a string resource for its title and a style resource for its look.
 * Declaration order sets the ordinals and the order of values().
 */
package com.atlassian.mobilekit.module.editor

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.atlassian.mobilekit.editor.core.R

enum class BlockType(val id: String, @StringRes val title: Int, @StyleRes val style: Int) {
    NORMAL("normal", R.string.editor_fullpage_style_toolbar_heading_normal, R.style.HeadingNormal),
    HEADING1("heading1", R.string.editor_fullpage_style_toolbar_heading_1, R.style.Heading1),
    HEADING2("heading2", R.string.editor_fullpage_style_toolbar_heading_2, R.style.Heading2),
    HEADING3("heading3", R.string.editor_fullpage_style_toolbar_heading_3, R.style.Heading3),
    HEADING4("heading4", R.string.editor_fullpage_style_toolbar_heading_4, R.style.Heading4),
    HEADING5("heading5", R.string.editor_fullpage_style_toolbar_heading_5, R.style.Heading5),
    HEADING6("heading6", R.string.editor_fullpage_style_toolbar_heading_6, R.style.Heading6)
}
