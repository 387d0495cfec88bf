/*
 * Reports media viewer analytics for an ExoPlayer-based audio/video view and logs player errors.
 * On construction it hooks the view's progress bar and play and pause buttons, so the view must
 * already contain those children. Scrub gestures become seek events, and the input kind depends on
 * whether a move happened between start and stop. Button clicks both drive the player's play state
 * and report an event. Each reported time is built from a position and the player's duration.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.view.View
import android.widget.ImageButton
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.PlaybackTime
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.SeekerInput
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
internal class AnalyticsEventListener(
    @param:Provided private val mediaViewerEvents: MediaViewerEvents,
    private val exoPlayer: ExoPlayer,
    private val playerView: View,
    private val mediaViewerItem: MediaViewerItem
) :
    Player.EventListener {

    /**
     * Shared across scrub callbacks. Any move sets it, and every stop resets it, canceled or not,
     * so one gesture's drag never marks the next tap as a drag.
     */
    private var scrubberMoved = false

    init {
        addTimeBarListener()
        addPlayPauseListener()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Unwraps the typed cause so the log carries the underlying exception. Any other type logs
        // the wrapper itself.
        val exception = when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> error.sourceException
            ExoPlaybackException.TYPE_RENDERER -> error.rendererException
            ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException
            else -> error
        }
        Sawyer.safe.wtf(
            TAG,
            exception,
            "exoPlayer exception of type [${error.type}] for ${mediaViewerItem.id}"
        )
    }

    private fun addTimeBarListener() {
        val timeBar = playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
        timeBar.addListener(object : TimeBar.OnScrubListener {
            // Set in onScrubStart and read in onScrubStop, which relies on a start always coming
            // before a stop.
            private lateinit var startTime: PlaybackTime

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                startTime = createPlaybackTime(currentPosition = position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                scrubberMoved = true
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) {
                    // A stop with no move since the last stop counts as a click on the bar.
                    val input = if (scrubberMoved) SeekerInput.dragged else SeekerInput.clicked
                    mediaViewerEvents.audioVideoSeek(
                        mediaViewerItem,
                        startTime,
                        createPlaybackTime(position),
                        input
                    )
                }
                scrubberMoved = false
            }

        })
    }

    private fun addPlayPauseListener() {
        val playButton = playerView.findViewById<ImageButton>(R.id.exo_play)
        playButton.setOnClickListener {
            // After playback has ended, play first seeks to the current window's default position
            // (C.TIME_UNSET), so it does not stay at the end.
            if (exoPlayer.playbackState == Player.STATE_ENDED) {
                exoPlayer.seekTo(exoPlayer.currentWindowIndex, C.TIME_UNSET)
            }
            exoPlayer.playWhenReady = true
            mediaViewerEvents.playButtonClicked(mediaViewerItem, createPlaybackTime())
        }
        val pauseButton = playerView.findViewById<ImageButton>(R.id.exo_pause)
        pauseButton.setOnClickListener {
            exoPlayer.playWhenReady = false
            mediaViewerEvents.pauseButtonClicked(mediaViewerItem, createPlaybackTime())
        }
    }

    /**
     * Percent is position over duration, scaled to 100 and truncated: 30000 ms of 120000 ms gives
     * 25. Button clicks use the player's current position. Scrub events pass the bar's position
     * instead.
     */
    private fun createPlaybackTime(currentPosition: Long = exoPlayer.currentPosition): PlaybackTime {
        val totalDuration = exoPlayer.duration
        // For a position of zero, zero time and percent are returned
        // directly.
        return if (currentPosition == 0L) {
            PlaybackTime(0L, 0)
        } else {
            val playbackPercent = (currentPosition * 100.0 / totalDuration).toInt()
            PlaybackTime(currentPosition, playbackPercent)
        }
    }

    companion object {
        private const val TAG = "AnalyticsEventListener"
    }

}
