/*
 * Holds one fullscreen flag and reports the new value to each registered listener after every
 * change. Listeners live in a set, so adding the same lambda instance twice registers it only
 * once.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

class FullscreenManager {
    private val listeners: MutableSet<(Boolean) -> Unit> = mutableSetOf()
    internal var isFullscreen: Boolean = false
        private set

    /**
     * Listeners are notified even when the flag was already true, and disable behaves the same
     * way.
     */
    internal fun enableFullscreen() {
        isFullscreen = true
        callListeners()
    }

    internal fun disableFullscreen() {
        isFullscreen = false
        callListeners()
    }

    internal fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        callListeners()
    }

    internal fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    internal fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    private fun callListeners() {
        listeners.forEach {
            it(isFullscreen)
        }
    }
}
