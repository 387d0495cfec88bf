package com.atlassian.android.confluence.core.feature.viewpage.macros.data.model

import com.google.gson.annotations.SerializedName

/**
 * Defines actual web-resources to fetch and the contexts and excluded resources.
 *
 * The request requires a list of resources ('r' property) to fetch and a list of context
 * ('c' property) that owns those resources.
 *
 * @property resources list of resources to fetch
 * @property contexts list of owners of fetched resources
 */
internal data class RestWebResourceRequest(
    @SerializedName("r")
    val resources: List<String>,
    @SerializedName("c")
    val contexts: List<String>,
    @SerializedName("xc")
    val excludedContexts: List<String>,
    @SerializedName("xr")
    val excludedResources: List<String>
)
