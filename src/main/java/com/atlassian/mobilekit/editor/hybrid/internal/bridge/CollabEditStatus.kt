package com.atlassian.mobilekit.editor.hybrid.internal.bridge

/**
 * Connection status of the collab edit channel, reported whenever it changes
 */
enum class CollabEditStatus {
    /**
     * These constants are reported as they are; this type does not enforce any transition order.
     */
    CONNECTED, CONNECTING, DISCONNECTED
}
