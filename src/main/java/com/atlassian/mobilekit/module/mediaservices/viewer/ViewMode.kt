package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * Describes the view mode of the media viewer.
 */
enum class ViewMode {
    /**
     * Fullscreen view mode (immersive mode with left, right, top and bottom
     * scroll swipes disabled)
     */
    fullscreen,

    /**
     * Normal view mode (UI chrome is shown and the user can focus whatever
     * they want on the screen)
     */
    normal
}
