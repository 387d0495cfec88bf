/*
 * Turns media viewer interactions and file load and download outcomes into analytics events on one
 * screen tracker named "mediaViewerModal". User actions go through tracking.ui() and background
 * file work through tracking.operational(). Each method sets an action and object, optionally a
 * subject id and an attribute map, then calls log(). Attribute maps are built by merging item
 * attributes, playback times and per-event values with the + operator. Many events add a viewMode
 * attribute read from FullscreenManager at the moment of logging, so it reflects the fullscreen
 * state when the event fires.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException

class MediaViewerEvents(
    atlassianUserTracking: AtlassianUserTracking,
    private val fullscreenManager: FullscreenManager
) {

    /**
     * Every event method starts its builder chain from this single tracker.
     */
    private val tracking = atlassianUserTracking.screenTracker("mediaViewerModal")

    fun opened() {
        tracking.ui().action("opened", "mediaViewer")
            .log()
    }

    /**
     * Unlike the other methods, this sets attributes on the screen tracker directly, with no ui()
     * or action call. A null item contributes no file attributes, so only viewMode is sent.
     */
    fun mediaScreenShown(mediaViewerItem: MediaViewerItem?) {
        tracking
            .setAttributes(
                mediaViewerItem.attributesWithViewMode()
            )
            .log()
    }

    fun shareButtonClicked(mediaViewerItem: MediaViewerItem) {
        tracking.ui()
            .action("clicked", "button")
            .setSubjectId("shareButton")
            .setAttributes(mediaViewerItem.attributes())
            .log()
    }

    fun downloadButtonClicked(mediaViewerItem: MediaViewerItem) {
        tracking.ui()
            .action("clicked", "button")
            .setSubjectId("downloadButton")
            .setAttributes(mediaViewerItem.attributes())
            .log()
    }

    /**
     * Adds failReason to the item attributes. For a throwable that is not a ViewerException,
     * computing the reason also reports it through Sawyer (see extractFailReason).
     */
    fun failedPreviewDownloadButtonClicked(mediaViewerItem: MediaViewerItem, throwable: Throwable) {
        tracking.ui()
            .action("clicked", "button")
            .setSubjectId("failedPreviewDownloadButton")
            .setAttributes(mediaViewerItem.attributes() + mapOf("failReason" to throwable.extractFailReason()))
            .log()
    }

    /**
     * sessionDuration is sent under the key sessionDurationMsec, so it is expected in
     * milliseconds. closeInput contributes only its name.
     */
    fun closed(sessionDuration: Long, isLoaded: Boolean, closeInput: CloseInput) {
        tracking.ui()
            .action("closed", "mediaViewer")
            .setAttributes(
                mapOf(
                    "isLoaded" to isLoaded,
                    "sessionDurationMsec" to sessionDuration,
                    "input" to closeInput.name,
                    "viewMode" to viewMode
                )
            ).log()
    }

    /**
     * The input attribute is always the literal swipeLeft, because the method takes no input
     * parameter.
     */
    fun nextFile() {
        tracking.ui()
            .action("navigated", "file")
            .setSubjectId("next")
            .setAttributes(
                mapOf(
                    "input" to "swipeLeft",
                    "viewMode" to viewMode
                )
            ).log()
    }

    fun enteredFullscreen() {
        tracking.ui()
            .action("entered", "mediaViewer")
            .setSubjectId("fullscreen")
            .log()
    }

    fun exitedFullscreen() {
        tracking.ui()
            .action("exited", "mediaViewer")
            .setSubjectId("fullscreen")
            .log()
    }

    /**
     * Mirrors nextFile, with subject previous and input fixed to swipeRight.
     */
    fun previousFile() {
        tracking.ui()
            .action("navigated", "file")
            .setSubjectId("previous")
            .setAttributes(
                mapOf(
                    "input" to "swipeRight",
                    "viewMode" to viewMode
                )
            ).log()
    }

    /**
     * Zoom events carry no file attributes, only the scale as passed and the view mode.
     */
    fun zoomedIn(zoomScale: Float) {
        tracking.ui()
            .action("zoomed", "file")
            .setSubjectId("in")
            .setAttributes(
                mapOf(
                    "zoomScale" to zoomScale,
                    "viewMode" to viewMode
                )
            ).log()
    }

    fun zoomedOut(zoomScale: Float) {
        tracking.ui()
            .action("zoomed", "file")
            .setSubjectId("out")
            .setAttributes(
                mapOf(
                    "zoomScale" to zoomScale,
                    "viewMode" to viewMode
                )
            ).log()
    }

    fun documentScrolled(mediaViewerItem: MediaViewerItem, pageCount: Int) {
        tracking.ui()
            .action("scrolled", "document")
            .setAttributes(
                mediaViewerItem.attributes()
                        + mapOf(
                    "pageCount" to pageCount,
                    "viewMode" to viewMode
                )
            )
            .log()
    }

    fun documentOverviewButtonClicked(mediaViewerItem: MediaViewerItem, pageCount: Int) {
        tracking.ui()
            .action("clicked", "button")
            .setSubjectId("pageOverview")
            .setAttributes(
                mediaViewerItem.attributes()
                        + mapOf(
                    "pageCount" to pageCount,
                    "viewMode" to viewMode
                )
            )
            .log()
    }

    fun playButtonClicked(mediaViewerItem: MediaViewerItem, playbackTime: PlaybackTime) {
        tracking.ui()
            .action("clicked", "button")
            .setSubjectId("playButton")
            .setAttributes(
                mediaViewerItem.attributes()
                        + playbackTime.attributes()
            )
            .log()
    }

    fun pauseButtonClicked(mediaViewerItem: MediaViewerItem, playbackTime: PlaybackTime) {
        tracking.ui()
            .action("clicked", "button")
            .setSubjectId("pauseButton")
            .setAttributes(
                mediaViewerItem.attributes() +
                        playbackTime.attributes()
            )
            .log()
    }

    /**
     * Uses from- and to-prefixed keys instead of PlaybackTime.attributes() so that both positions
     * fit in one map. The event is always logged as a click on the seeker, and input records how
     * the seek happened.
     */
    fun audioVideoSeek(
        mediaViewerItem: MediaViewerItem,
        fromTime: PlaybackTime,
        toTime: PlaybackTime,
        input: SeekerInput
    ) {
        tracking.ui()
            .action("clicked", "seeker")
            .setAttributes(
                mediaViewerItem.attributes() +
                        mapOf(
                            "fromAbsoluteTime" to fromTime.absolute,
                            "fromRelativeTime" to fromTime.relative,
                            "toAbsoluteTime" to toTime.absolute,
                            "toRelativeTime" to toTime.relative,
                            "input" to input.name
                        )
            )
            .log()
    }

    /**
     * Download and load events use operational() rather than ui() and all share the subject id
     * fileId. The actual id travels in the fileId attribute.
     */
    fun fileDownloadCommenced(mediaViewerItem: MediaViewerItem) {
        tracking.operational()
            .action("commenced", "mediaDownload")
            .setSubjectId("fileId")
            .setAttributes(
                mediaViewerItem.attributes()
            )
            .log()
    }

    fun fileDownloadSucceeded(mediaViewerItem: MediaViewerItem) {
        tracking.operational()
            .action("downloadSucceeded", "mediaDownload")
            .setSubjectId("fileId")
            .setAttributes(
                mediaViewerItem.attributes()
            )
            .log()
    }

    fun fileDownloadFailed(mediaViewerItem: MediaViewerItem, reason: String) {
        tracking.operational()
            .action("downloadFailed", "mediaDownload")
            .setSubjectId("fileId")
            .setAttributes(
                mediaViewerItem.attributes() + mapOf(
                    "failReason" to reason
                )
            )
            .log()
    }

    /**
     * Only the id is known here, so the attributes hold just fileId, with no media type, size or
     * support flag.
     */
    fun fileLoadCommenced(fileId: String) {
        tracking.operational()
            .action("commenced", "mediaFile")
            .setSubjectId("fileId")
            .setAttributes(
                mapOf(
                    "fileId" to fileId
                )
            )
            .log()
    }

    fun fileLoadSucceeded(mediaViewerItem: MediaViewerItem, duration: Long) {
        tracking.operational()
            .action("loadSucceeded", "mediaFile")
            .setSubjectId("fileId")
            .setAttributes(
                mediaViewerItem.attributes()
                        + mapOf("loadDurationMsec" to duration)
            )
            .log()
    }

    /**
     * The item is taken from the throwable only when it is a ViewerException. Otherwise the safe
     * cast yields null, and attributes() on null returns an empty map, which leaves just
     * loadDurationMsec and failReason.
     */
    fun fileLoadFailed(throwable: Throwable, duration: Long) {
        tracking.operational()
            .action("loadFailed", "mediaFile")
            .setSubjectId("fileId")
            .setAttributes(
                (throwable as? ViewerException)
                    ?.mediaViewerItem
                    .attributes()
                        + mapOf(
                    "loadDurationMsec" to duration,
                    "failReason" to throwable.extractFailReason()
                )
            ).log()
    }

    /**
     * A ViewerException yields its reason's name. Any other throwable is reported to Sawyer as
     * unexpected and turned into its class name and message joined by a colon. For example, an
     * IOException with message timeout gives java.io.IOException:timeout. A null message, or a
     * class without a canonical name, shows as null in the string.
     */
    private fun Throwable.extractFailReason() = if (this is ViewerException) this.reason.name else {
        Sawyer.safe.wtf("MediaViewerEvents", this, "unexpected non-fatal exception")
        javaClass.canonicalName + ":" + message
    }

    private fun MediaViewerItem?.attributesWithViewMode() =
        attributes() + mapOf("viewMode" to viewMode)

    /**
     * Declared on a nullable receiver so callers can pass a possibly missing item. Null gives an
     * empty map, which + then merges as a no-op. fileSupported is derived from the media type
     * alone.
     */
    private fun MediaViewerItem?.attributes(): Map<String, Any> = when {
        this != null -> mapOf(
            "fileId" to this.id,
            "fileMediaType" to this.mediaType.name,
            "fileMimeType" to this.mimeType,
            "fileSize" to this.size,
            "fileSupported" to this.mediaType.isSupported()
        )
        else -> emptyMap()
    }

    private fun PlaybackTime.attributes() = mapOf(
        "absoluteTime" to absolute,
        "relativeTime" to relative
    )

    /**
     * Computed on each read, so events logged after entering or leaving fullscreen report the new
     * mode. The string is the name of the chosen ViewMode constant, fullscreen or normal.
     */
    private val viewMode: String
        get() = (if (fullscreenManager.isFullscreen) ViewMode.fullscreen else ViewMode.normal).name
}
