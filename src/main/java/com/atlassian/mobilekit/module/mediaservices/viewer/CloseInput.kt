package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * Describes the various ways a user can indicate that the media viewer
 * should be dismissed.
 */
enum class CloseInput {
    /**
     * User has clicked the close button.
     */
    closeButton,

    /**
     * User has presses the back button.
     */
    backButton
}
