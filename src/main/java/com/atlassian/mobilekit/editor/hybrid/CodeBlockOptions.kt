/*
 * Serializable set of code block capabilities that enabledCapabilities turns into a map of
 * capability keys to flags.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class CodeBlockOptions(
    private val enableEdit: Boolean = true,
    private val enableCopy: Boolean = false
) : Serializable {
    /**
     * Delete follows enableEdit, so it is on whenever editing is. Copy is separate and off by
     * default.
     */
    internal fun enabledCapabilities() = mapOf(
        EDIT_CAPABILITY to enableEdit,
        COPY_CAPABILITY to enableCopy,
        DELETE_CAPABILITY to enableEdit
    )

    companion object {
        private const val CODE_BLOCK_CAPABILITY = "editor.codeBlock"
        private const val EDIT_CAPABILITY = "$CODE_BLOCK_CAPABILITY.languageOptions"
        private const val COPY_CAPABILITY = "$CODE_BLOCK_CAPABILITY.copy"
        private const val DELETE_CAPABILITY = "$CODE_BLOCK_CAPABILITY.delete"
    }
}
