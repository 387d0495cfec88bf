package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import kotlin.math.roundToInt

/**
 * This class checks bitmap sizes and constrains them to the max texture size as necessary.
 */
internal class ImageSizeConstrainer {

    companion object {
        /**
         * Each side may reach this value inclusively and still count as within bounds.
         */
        const val MAX_TEXTURE_SIZE = 2048 // OpenGL Texture Size
    }

    internal fun alreadyWithinBounds(originalSize: Size): Boolean {
        return originalSize.width <= MAX_TEXTURE_SIZE && originalSize.height <= MAX_TEXTURE_SIZE
    }

    internal fun constrain(originalSize: Size): Size {
        if (alreadyWithinBounds(originalSize)) {
            return originalSize
        }

        // Example: 4000x3000 becomes 2048 x round(2048*3000/4000) = 2048x1536. Square images take
        // this branch because of >=.
        return if (originalSize.width >= originalSize.height && originalSize.width > MAX_TEXTURE_SIZE) {
            // Width is dominant, we will reduce it and maintain aspect ratio
            val newWidth = MAX_TEXTURE_SIZE
            // Height is calculated by Rule of 3 using the original aspect ratio
            val height = MAX_TEXTURE_SIZE * originalSize.height.toFloat() / originalSize.width.toFloat()
            val newHeight = height.roundToInt()
            Size(newWidth, newHeight)
        } else {
            // Reached only when height exceeds width and MAX_TEXTURE_SIZE. Example: 1000x3000
            // becomes round(682.67) = 683 x 2048.
            val width = MAX_TEXTURE_SIZE * originalSize.width.toFloat() / originalSize.height.toFloat()
            val newWidth = width.roundToInt()
            val newHeight = MAX_TEXTURE_SIZE
            Size(newWidth, newHeight)
        }
    }
}
