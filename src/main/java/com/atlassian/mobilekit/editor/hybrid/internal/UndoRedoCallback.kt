/*
 * Undo and redo actions, one call each, for an implementer to perform.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

interface UndoRedoCallback {
    fun undo()
    fun redo()
}
