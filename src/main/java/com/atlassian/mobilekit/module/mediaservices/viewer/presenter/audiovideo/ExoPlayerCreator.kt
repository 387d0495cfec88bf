/*
 * Builds a fresh SimpleExoPlayer with default settings from the given context on each create call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer

internal class ExoPlayerCreator(private val context: Context) {

    fun create(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }
}
