/*
 * Viewer failures carry a Reason, the item involved and an optional cause. The exception message
 * is built from these three and prints "null" when the item or the cause is missing. The three
 * subclasses fix the reason and pass no cause.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

open class ViewerException(
    val reason: Reason = Reason.unknown,
    val mediaViewerItem: MediaViewerItem? = null,
    override val cause: Throwable? = null
) : RuntimeException(
    "exception reason [${reason.name}] for item id [${mediaViewerItem?.id ?: "null"}] cause [${cause.stringifyCause()}]",
    cause
)

/**
 * Why the viewer could not show an item; the name is sent as the analytics fail reason.
 */
enum class Reason {
    unknown,
    fileNotSupported,
    processingFailed,
    noArtifact,
    cannotOpenPdf
}

class FileNotSupportedException(mediaViewerItem: MediaViewerItem?) :
    ViewerException(Reason.fileNotSupported, mediaViewerItem)

class ProcessingFailedException(mediaViewerItem: MediaViewerItem?) :
    ViewerException(Reason.processingFailed, mediaViewerItem)

class NoArtifactException(mediaViewerItem: MediaViewerItem?) :
    ViewerException(Reason.noArtifact, mediaViewerItem)

/**
 * Formats a cause as its class simple name followed by its message, for example
 * "IllegalStateException: bad state". A cause with no message prints null after the colon.
 */
private fun Throwable?.stringifyCause(): String =
    this?.let { "${it.javaClass.simpleName}: ${it.message}" } ?: "null"
