/*
 * Shows one audio or video item in an ExoPlayer view and ties playback to the viewer's lifecycle
 * callbacks. render binds the bottom bar, hands the inflated view to the MediaView, builds a
 * progressive source from an authenticated artifact URI and prepares the player before wiring
 * fullscreen handling. Visibility and overlay callbacks only toggle playWhenReady. onViewDestroyed
 * saves window and position into seekPosition before releasing, so a later prepare can resume
 * there.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

@AutoFactory
internal class AudioVideoPresenter(
    @Provided private val context: Context,
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val exoPlayerFullscreenHelper: ExoPlayerFullscreenHelper,
    @Provided private val analyticsEventListenerFactory: AnalyticsEventListenerFactory,
    @Provided private val executeOnceOnReady: ExecuteOnceOnReady,
    @Provided private val exoPlayerCreator: ExoPlayerCreator,
    @Provided private val authenticatedUriBuilder: AuthenticatedUriBuilder,
    override val mediaViewerItem: MediaViewerItem
) : MediaViewPresenter {

    /**
     * Any media type other than VIDEO falls through to the audio layout and audio player id, so
     * both choices below always agree.
     */
    private val isVideo = mediaViewerItem.mediaType == MediaType.VIDEO

    private val view = layoutInflater.inflate(
        if (isVideo) R.layout.mediaservices_viewer_video else R.layout.mediaservices_viewer_audio, null
    )
    private val playerView: PlayerView = view.findViewById(
        if (isVideo) R.id.mediaExoPlayerViewVideo else R.id.mediaExoPlayerViewAudio
    )

    /**
     * Lives inside the player view; it is shown only while fullscreen and paused, and its click
     * handler is set in render.
     */
    private val pausedFullScreenPlayButton = playerView.findViewById<ImageButton>(R.id.pausedFullScreenPlayButton)

    /**
     * Starts undefined so the first prepare plays from the beginning; releasePlayer replaces it.
     */
    private var seekPosition = SeekPosition()
    private val exoPlayer = exoPlayerCreator.create()
    private lateinit var exoPlayerListeners: Set<Player.EventListener>

    override fun onViewInvisible() {
        // Read before pausing, so a controller that was hidden stays hidden after the stop even if
        // pausing brings it up.
        val wasControllerVisible = playerView.isControllerVisible
        stopPlayback()
        if (!wasControllerVisible) playerView.hideController()
    }

    override fun onViewDestroyed() {
        releasePlayer()
    }

    override fun onOverlayShown() {
        stopPlayback()
        playerView.findViewById<FrameLayout>(R.id.buttonsContainer).setVisible(false)
    }

    override fun onOverlayHidden() {
        playerView.findViewById<FrameLayout>(R.id.buttonsContainer).setVisible(true)
    }

    override fun onFullscreenEnabled() {
        playerView.hideController()
        // With no attached player the null comparison is false, so the button stays hidden.
        pausedFullScreenPlayButton.setVisible(playerView.player?.isPlaying == false)
    }

    override fun onFullscreenDisabled() {
        pausedFullScreenPlayButton.setVisible(false)
        playerView.showController()
    }

    override fun onViewAutoPresent() {
        startPlayback()
    }

    private fun stopPlayback() {
        exoPlayer.playWhenReady = false
    }

    override suspend fun render(mediaView: MediaView) {
        view.findViewById<BottomBar>(R.id.bottomBar).bindTo(mediaViewerItem)
        mediaView.render(view)
        // render does not return until the player is ready, so the fullscreen helper and resume
        // button are set up only after that.
        setupPlayer(createMediaSource())
        exoPlayerFullscreenHelper.attach(playerView)
        pausedFullScreenPlayButton.setOnClickListener {
            startPlayback()
            it.setVisible(false)
        }
    }

    // Suspends until the player first reaches the ready state.
    private suspend fun setupPlayer(mediaSource: MediaSource) = suspendCoroutine<Unit> { continuation ->

        executeOnceOnReady.attach(exoPlayer) {
            playerView.setVisible(true)
            continuation.resume(Unit)
        }

        exoPlayerListeners = setOf(analyticsEventListenerFactory.create(exoPlayer, view, mediaViewerItem))
        exoPlayerListeners.forEach(exoPlayer::addListener)
        playerView.player = exoPlayer

        // A defined position comes from an earlier release: seeking first and passing false for
        // both reset flags keeps that window and offset instead of restarting at zero.
        if (seekPosition.isDefined) {
            exoPlayer.seekTo(seekPosition.resumeWindow, seekPosition.resumePosition)
            exoPlayer.prepare(mediaSource, false, false)
        } else {
            exoPlayer.prepare(mediaSource)
        }
    }

    private suspend fun createMediaSource(): MediaSource {
        val userAgent = Util.getUserAgent(context, context.packageName)
        // The non-null assertion throws NullPointerException when the item has no named artifact.
        val uri = authenticatedUriBuilder.forItem(mediaViewerItem, mediaViewerItem.namedArtifact!!.artifact.url)

        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, userAgent)).createMediaSource(uri)
    }

    private fun releasePlayer() {
        // Negative positions are clamped to zero, e.g. -20 becomes 0, so the saved position never
        // equals the -1 sentinel.
        seekPosition =
            SeekPosition(
                exoPlayer.currentWindowIndex,
                max(0L, exoPlayer.contentPosition)
            )
        // exoPlayerListeners is assigned only in setupPlayer, so removal is skipped if setupPlayer
        // never ran.
        if (::exoPlayerListeners.isInitialized) exoPlayerListeners.forEach(exoPlayer::removeListener)
        exoPlayer.release()
    }

    /**
     * Only sets playWhenReady; sound or video starts once the prepared source is ready.
     */
    internal fun startPlayback() {
        exoPlayer.playWhenReady = true
    }

    private data class SeekPosition(
        val resumeWindow: Int = C.INDEX_UNSET,
        val resumePosition: Long = -1L
    ) {
        /**
         * Computed once at construction: SeekPosition() is undefined, while SeekPosition(0, 0L) is
         * defined because neither field holds its sentinel.
         */
        val isDefined: Boolean = resumeWindow != C.INDEX_UNSET && resumePosition != -1L
    }
}
