package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory

/**
 * Opens the media pickers of an editor. Each call builds a picker with a listener that keeps the
 * default callbacks; the picked items come back through the activity result, which
 * [MediaResultHandler] collects.
 */
class MediaServicesHub(private val mediaPickerFactory: MediaPickerFactory) {

    fun getPicker(): MediaPickerWrapper = mediaPickerFactory.createMediaPicker(MediaServicesHubPicker1())

    fun showFilePicker() {
        mediaPickerFactory.createMediaPicker(MediaServicesHubShowFilePicker1()).pickFile()
    }

    fun showCamera() {
        mediaPickerFactory.createMediaPicker(MediaServicesHubShowCamera1()).pickFromCamera()
    }

    fun showVideoCamera() {
        mediaPickerFactory.createMediaPicker(MediaServicesHubShowVideoCamera1()).pickVideoFromCamera()
    }

    fun showMediaPicker() {
        mediaPickerFactory.createMediaPicker(MediaServicesHubShowMediaPicker1()).pickMedia()
    }
}
