/*
 * Converts table switches into a capability map where enableMergeCells controls only merge and
 * split, and enableEdit controls the other eleven keys.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class TableOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = true,
    private val enableMergeCells: Boolean = true,
) : Serializable {
    /**
     * Both switches default to true, so a default instance reports all thirteen keys true; passing
     * enableMergeCells = false turns off exactly two of them.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.table.tableOptions" to enableEdit,
        "editor.table.headerRow" to enableEdit,
        "editor.table.headerColumn" to enableEdit,
        "editor.table.numberedColumn" to enableEdit,
        "editor.table.cellOptions" to enableEdit,
        "editor.table.insertColumn" to enableEdit,
        "editor.table.insertRow" to enableEdit,
        "editor.table.removeColumns" to enableEdit,
        "editor.table.removeRows" to enableEdit,
        "editor.table.mergeCells" to enableMergeCells,
        "editor.table.splitCell" to enableMergeCells,
        "editor.table.clearCells" to enableEdit,
        "editor.table.delete" to enableEdit
    )
}
