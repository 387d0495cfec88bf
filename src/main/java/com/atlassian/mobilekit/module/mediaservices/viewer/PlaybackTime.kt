package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * A point in a playback: the position in milliseconds and the relative value in percent.
 */
data class PlaybackTime(val absolute: Long, val relative: Int)
