/*
 * Checks that selecting the same format twice emits it twice, so a repeated tap is not collapsed.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.format

import org.junit.Test

class EditorFormatStoreTest {

    @Test
    fun aSecondTapOnBoldReachesTheEditorToSwitchItOffAgain() {
        val store = EditorFormatStore()
        val taps = store.stream().test()

        store.formatSelected(EditorFormat.BOLD)
        store.formatSelected(EditorFormat.BOLD)

        taps.assertValues(EditorFormat.BOLD, EditorFormat.BOLD)
    }
}
