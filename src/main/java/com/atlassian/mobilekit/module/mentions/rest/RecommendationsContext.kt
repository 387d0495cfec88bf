/*
 * Context serialized into each recommendations request; the nullable fields default to null, and
 * Gson's default settings leave those fields out.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep

@Keep
data class RecommendationsContext(
        val contextType: String,
        val principalId: String,
        val productKey: String,
        val siteId: String,
        val objectId: String? = null,
        val containerId: String? = null,
        val mentionsSessionId: String? = null,
        val productAttributes: RecommendationsProductAttributes? = null)
