/*
 * Implements MediaPickerListener with no overrides; each listener callback keeps its inherited
 * implementation.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHubShowFilePicker1 : MediaPickerListener
