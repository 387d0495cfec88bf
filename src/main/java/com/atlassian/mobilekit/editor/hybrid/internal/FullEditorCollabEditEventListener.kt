/*
 * Relays collaborative-editing events from the bridge to the editor. Connection changes update
 * analytics, progress status and the collaborative-edit listener. Step-version results go into the
 * editor's step-version channel through its coroutine scope. Title, cache-sync and generic status
 * events are passed on to listeners. Listeners are read from the editor at call time, and a null
 * listener is skipped.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditEventListener
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditStatus
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.socket.engineio.client.transports.Polling
import kotlinx.coroutines.launch

internal class FullEditorCollabEditEventListener(
    private val editor: FullEditorView
) : CollabEditEventListener {

    override fun onConnectionStatusChange(newStatus: CollabEditStatus) {
        // Outside collab edit mode, only DISCONNECTED gets through; all other statuses are dropped
        // there.
        if (editor.isInCollabEditMode || newStatus == CollabEditStatus.DISCONNECTED) {
            when (newStatus) {
                CollabEditStatus.CONNECTED -> {
                    editor.analyticsTracker.trackCollaborativeEditingConnected()
                    editor.pageLoadingFinished()
                    editor.collaborativeEditListener?.onStatusChange("Connected")
                }
                CollabEditStatus.CONNECTING -> {
                    editor.progressStatusListener.updateProgressStatus(isLoading = true, isError = false)
                    editor.collaborativeEditListener?.onStatusChange("Connecting")
                }
                CollabEditStatus.DISCONNECTED -> {
                    editor.analyticsTracker.trackCollaborativeEditingDisconnected()
                    editor.progressStatusListener.updateProgressStatus(isLoading = true, isError = true)
                    editor.collaborativeEditListener?.onStatusChange("Disconnected")
                }
                else -> { }
            }
        }
    }

    override fun onTitleChange(newTitle: String) {
        editor.collaborativeEditListener?.titleChanged(newTitle)
    }

    override fun onStepVersionUpdate(stepVersion: Int, error: String?) {
        // "undefined" comes from the JavaScript side and is not a real error
        val safeError = if (stepVersion <= 0) {
            if (error != null && error != "undefined") error else null
        } else {
            null
        }

        if (safeError != null) {
            Sawyer.safe.e("FullEditorView", "Step version request failed: $safeError")
            // On failure, -1 is sent in place of the version, and the early return skips the
            // normal send.
            editor.coroutineScope.launch { editor.stepVersionChannel.send(-1) }
            return
        }
        editor.coroutineScope.launch { editor.stepVersionChannel.send(stepVersion) }
    }

    override fun cacheSyncCompleted() {
        editor.collabEditSyncListener?.invoke()
    }

    override fun onStatusChange(newStatus: String, arguments: Array<out Any>) {
        if (newStatus == "transport") {
            // Only a Polling instance as the first argument counts; an empty array or any other
            // transport reports false.
            val isPolling = arguments.firstOrNull() is Polling
            editor.analyticsTracker.trackCollaborativeEditingTransportChange(isPolling)
        }
        editor.collaborativeEditListener?.onStatusChange(newStatus, arguments)
    }
}
