package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker

/**
 * Container that holds mediaPicker instance.
 */
interface MediaPickerProvider {
    /**
     * Reference to the mediaPicker.
     */
    fun getMediaPicker(): MediaPicker?
}
