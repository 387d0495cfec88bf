/*
 * Implements MediaPickerListener with an empty body; every callback uses the interface's default
 * implementation.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHubShowVideoCamera1 : MediaPickerListener
