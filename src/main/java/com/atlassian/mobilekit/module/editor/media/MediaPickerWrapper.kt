/*
 * Forwards editor pick actions to one MediaPicker, first setting the multi-picking or camera-video
 * flag on it where the action needs one.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker

/**
 * Simple wrapper over [MediaPicker]
 */
class MediaPickerWrapper(val picker: MediaPicker) {
    /**
     * Pick a single image
     */
    fun pickImageImagify() {
        // The flag is reset on each gallery call because an earlier pickFile or pickMedia may have
        // left it enabled on this same picker.
        picker.setMultiPickingEnabled(false)
        picker.pickImageImagify()
    }

    /**
     * Pick multiple files
     */
    fun pickFile() {
        picker.setMultiPickingEnabled(true)
        picker.pickFile()
    }

    /**
     * Pick multiple videos and images
     */
    fun pickMedia() {
        picker.setMultiPickingEnabled(true)
        picker.pickVideoAndImage()
    }

    fun pickFromCamera() {
        picker.pickFromCamera()
    }

    fun pickFromCameraImagify() {
        picker.pickFromCameraImagify()
    }

    fun pickVideoFromCamera() {
        picker.setCameraVideoPickingEnabled(true)
        picker.pickVideoFromCamera()
    }

    fun pickDrawing() {
        picker.pickDrawing()
    }
}
