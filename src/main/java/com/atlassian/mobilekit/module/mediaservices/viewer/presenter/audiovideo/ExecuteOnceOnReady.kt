package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import com.google.android.exoplayer2.ExoPlayer

/**
 * Runs an action the first time a player becomes ready, and never again for that player.
 */
internal class ExecuteOnceOnReady {

    fun attach(exoPlayer: ExoPlayer, onReady: () -> Unit) {
        exoPlayer.addListener(ExecuteOnceOnReadyListener(onReady, exoPlayer))
    }
}
