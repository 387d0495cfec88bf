package com.atlassian.mobilekit.module.atlaskit.components

import android.net.Uri

/**
 * This uri with the query parameter [key] set to [value]: an existing value of it is replaced, the other parameters
 * keep their order.
 */
internal fun Uri.replaceOrAppendQueryParameter(key: String, value: String): Uri {
    val builder = buildUpon().clearQuery()
    queryParameterNames.forEach { name ->
        if (name != key) {
            getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
    }
    return builder.appendQueryParameter(key, value).build()
}
