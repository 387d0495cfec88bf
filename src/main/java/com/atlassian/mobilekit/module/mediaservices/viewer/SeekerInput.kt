package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * Describes the various ways a user can interact with the media viewer controller
 * that will cause a seek event to be triggered.
 */
enum class SeekerInput {
    /**
     * User has interacted by dragging the thumb.
     */
    dragged,

    /**
     * User has tapped/clicked on the seek bar.
     */
    clicked
}
