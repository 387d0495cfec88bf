/*
 * Implements MediaPickerListener without overriding anything, so every callback keeps its
 * inherited default.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHubPicker1 : MediaPickerListener
