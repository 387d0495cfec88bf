/*
 * Request body whose searchQuery always contains queryString and adds productAccessPermissionIds
 * only when permission ids are non-null.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep

@Keep
class RecommendationsBody(query: String, val context: RecommendationsContext, permissionIds: List<String>? = null) {

    val searchQuery = mapOf<String, Any>(
            "queryString" to query).plus(permissionIds?.let { mapOf("productAccessPermissionIds" to permissionIds) } ?: emptyMap())
}
