package com.atlassian.mobilekit.glideextensions

import androidx.annotation.DrawableRes

/**
 * Image parameters for loading images.
 *
 * @param placeholderResId Resource identifier used for placeholders.
 * @param errorResId Resource identifier used in case of failure.
 * @param width Expected image width in pixels.
 * @param height Expected image height in pixels.
 */
data class ImageFormat(
    @DrawableRes val placeholderResId: Int,
    @DrawableRes val errorResId: Int,
    val width: Int,
    val height: Int
)
