/*
 * Formatting commands an editor applies: three heading levels, paragraph, bold, italics and two
 * list styles.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.format

interface EditorFormatter {
    fun applyHeadingOne()
    fun applyHeadingTwo()
    fun applyHeadingThree()
    fun applyBold()
    fun applyItalics()
    fun applyParagraph()
    fun applyBullets()
    fun applyNumberedList()
}
