/*
 * Lists named image sizes in descending pixel order. Each size gives a query name and a "size x
 * size" string, and fromSizeInt maps any pixel count to the closest entry.
 */
package com.atlassian.mobilekit.glideextensions

/**
 * Helper enumerate with predefined list of sizes to add image query parameter to URLs.
 */
enum class ImageSize(val sizeName: String, val size: Int) {
    RETINA_XXXLARGE_3X("xxxlarge@3x", 384),
    RETINA_XXLARGE_3X("xxlarge@3x", 288),
    RETINA_XXXLARGE("xxxlarge@2x", 256),
    RETINA_XXLARGE("xxlarge@2x", 192),
    LARGE_3X("large@3x", 144),
    XXXLARGE("xxxlarge", 128),
    XXLARGE("xxlarge", 96),
    NORMAL_3X("small@3x", 72),
    XLARGE("xlarge", 64),
    LARGE("large", 48),
    MEDIUM("medium", 32),
    NORMAL("small", 24),
    SMALL("xsmall", 16);

    /**
     * Query parameter image size as string.
     */
    val sizeString: String
        get() = "$size x $size"

    companion object {
        /**
         * Walks entries from largest to smallest and returns as soon as the difference grows,
         * which only works because the list is descending. On a tie it keeps the smaller entry.
         * For 100: 128 differs by 28, 96 by 4, and 72 by 28, so it returns XXLARGE.
         */
        fun fromSizeInt(size: Int): ImageSize {
            var bestMatchIndex = 0
            var bestNumberDifference = Math.abs(size - enumValues<ImageSize>()[bestMatchIndex].size)
            enumValues<ImageSize>().forEachIndexed { index, imageSize ->
                val numberDifference = Math.abs(size - imageSize.size)

                if (numberDifference > bestNumberDifference) {
                    return enumValues<ImageSize>()[bestMatchIndex]
                } else {
                    bestNumberDifference = numberDifference
                    bestMatchIndex = index
                }
            }

            return enumValues<ImageSize>()[bestMatchIndex]
        }
    }
}
