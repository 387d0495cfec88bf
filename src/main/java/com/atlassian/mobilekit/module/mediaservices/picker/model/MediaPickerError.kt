package com.atlassian.mobilekit.module.mediaservices.picker.model

/**
 * Why the media picker could not pick.
 */
enum class MediaPickerError {
    CAMERA_PERMISSION_MISSING
}
