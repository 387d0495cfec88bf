package com.atlassian.mobilekit.module.mediaservices.common.model

/**
 * A width and height in pixels.
 */
data class Size(val width: Int, val height: Int)
