/*
 * Carries out the formatter commands by forwarding each one to a weakly held page editor. Before
 * setEditor is called, or after the editor has been collected, every command does nothing.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.format

import com.atlassian.android.confluence.core.common.ui.page.editor.PageEditor
import java.lang.ref.WeakReference

class PageEditorFormatter : EditorFormatter {

    private var pageEditor: WeakReference<PageEditor>? = null

    fun setEditor(editor: PageEditor) {
        pageEditor = WeakReference(editor)
    }

    /**
     * The trailing ?: Unit makes the null case return Unit, as the interface requires.
     */
    override fun applyHeadingOne() = pageEditor?.get()?.setHeading(1) ?: Unit
    override fun applyHeadingTwo() = pageEditor?.get()?.setHeading(2) ?: Unit
    override fun applyHeadingThree() = pageEditor?.get()?.setHeading(3) ?: Unit
    override fun applyParagraph() = pageEditor?.get()?.setParagraph() ?: Unit
    override fun applyBold() = pageEditor?.get()?.setBold() ?: Unit
    override fun applyItalics() = pageEditor?.get()?.setItalic() ?: Unit
    override fun applyBullets() = pageEditor?.get()?.setBullets() ?: Unit
    override fun applyNumberedList() = pageEditor?.get()?.setNumbers() ?: Unit
}
