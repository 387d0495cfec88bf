/*
 * Panel kinds by label; from ignores case and treats any unmatched label as InfoPanel.
 */
package com.atlassian.mobilekit.module.editor.content

sealed class Panel(val label: String) {

    companion object {
        fun from(label: String): Panel {
            return listOf(NotePanel, SuccessPanel, ErrorPanel, WarningPanel, InfoPanel).firstOrNull {
                it.label.equals(label, true)
            } ?: InfoPanel
        }
    }
}
