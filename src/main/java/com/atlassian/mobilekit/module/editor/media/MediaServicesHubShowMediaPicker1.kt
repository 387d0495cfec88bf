/*
 * Implements MediaPickerListener without overrides, so all callbacks fall back to the interface
 * defaults.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHubShowMediaPicker1 : MediaPickerListener
