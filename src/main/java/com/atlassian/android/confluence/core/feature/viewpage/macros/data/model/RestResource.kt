/*
 * Immutable value that pairs a resource URL with its type, key, batch type and ieOnly flag.
 */
package com.atlassian.android.confluence.core.feature.viewpage.macros.data.model

data class RestResource(
    val url: String,
    val resourceType: String,
    val ieOnly: Boolean,
    val key: String,
    val batchType: String
)
