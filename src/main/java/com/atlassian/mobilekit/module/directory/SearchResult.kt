package com.atlassian.mobilekit.module.directory

import com.google.gson.annotations.SerializedName

/**
 * The hits of a directory search, each kept as the parsed JSON object.
 */
class SearchResult {
    @SerializedName("Search")
    val items: List<Any> = emptyList()
}
