/*
 * Lifecycle states of collaborative editing, from undetermined through connecting, connected,
 * disconnected and permission loss.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

sealed class CollabEditState {
    object Undetermined : CollabEditState()
    object Disabled : CollabEditState()
    object Unsupported : CollabEditState()
    object Start : CollabEditState()
    object Connecting : CollabEditState()
    object Connected : CollabEditState()
    object Disconnected : CollabEditState()
    object PermissionLost : CollabEditState()

    /**
     * True for every state except Undetermined, Disabled and Unsupported, so PermissionLost and
     * Disconnected still count as enabled.
     */
    val isCollabEditingEnabledAndSupported get() = this !is Undetermined && this != Disabled && this != Unsupported
}
