package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * Sealed definition of media items that the MediaViewer can display.
 */
sealed interface MediaViewable
