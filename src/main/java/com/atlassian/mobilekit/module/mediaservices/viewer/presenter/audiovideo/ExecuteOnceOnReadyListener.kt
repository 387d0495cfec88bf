/*
 * A player listener that runs its callback on the first ready state and then detaches itself.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.annotation.SuppressLint
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

@SuppressLint("SwitchIntDef")
internal class ExecuteOnceOnReadyListener(private val onReady: () -> Unit, private val exoPlayer: ExoPlayer) :
    Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                onReady()
                // Removing after the callback stops later ready transitions from calling it again.
                exoPlayer.removeListener(this)
            }
        }
    }
}
