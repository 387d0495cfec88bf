/*
 * Holds the hybrid editor's feature switches as immutable flags. Each flag has its own default:
 * seven start off and five start on. Callers set only the flags they need with named arguments, or
 * change one with copy.
 */
package com.atlassian.mobilekit.editor.hybrid

data class HybridEditorConfig(
    val isActionEnabled: Boolean = true,
    val isDecisionEnabled: Boolean = true,
    val isLinksEnabled: Boolean = false,
    val isStatusEnabled: Boolean = false,
    val isEmojiEnabled: Boolean = true,
    val isSmartLinkEnabled: Boolean = false,
    val isUndoEnabled: Boolean = true,
    val isEditorV3ArchitectureEnabled: Boolean = false,
    val isNextGenEditorToolbarEnabled: Boolean = false,
    val isReuseWebViewEnabled: Boolean = false,
    val isDragDropMediaInsertEnabled: Boolean = true,
    val isQuickInsertEnabled: Boolean = false
)
