/*
 * Implements MediaPickerListener with an empty body, relying entirely on the interface's default
 * callbacks.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHubShowCamera1 : MediaPickerListener
