/*
 * Callback contract for collaborative editing: connection state, title and step-version changes,
 * finished cache syncs, and named status changes with arbitrary arguments.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

interface CollabEditEventListener {
    fun onConnectionStatusChange(status: CollabEditStatus)
    fun onTitleChange(title: String)
    fun onStepVersionUpdate(stepVersion: Int, error: String?)
    fun cacheSyncCompleted()
    fun onStatusChange(newStatus: String, arguments: Array<out Any>)
}
