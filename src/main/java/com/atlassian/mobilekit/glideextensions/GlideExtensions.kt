package com.atlassian.mobilekit.glideextensions

import android.net.Uri

/**
 * Extension method to add specific image size to URL.
 *
 * @param size Size to set
 *
 * @return URL string with size information
 */
fun Uri.addOrReplaceSize(size: ImageSize): String {
    return if (this == Uri.EMPTY) {
        toString()
    } else {
        // The query is cleared and rebuilt without "s" and "size", so old sizes are dropped while
        // other keys, including repeated values, are kept.
        val builder = buildUpon().clearQuery()
        queryParameterNames.forEach { key ->
            if (key != "s" && key != "size") {
                getQueryParameters(key).forEach { value ->
                    builder.appendQueryParameter(key, value)
                }
            }
        }
        builder.appendQueryParameter("size", size.sizeName)
        // Example: MEDIUM adds size=medium and size="32 x 32", both encoded by Uri.
        builder.appendQueryParameter("size", size.sizeString)
        builder.build().toString()
    }
}
