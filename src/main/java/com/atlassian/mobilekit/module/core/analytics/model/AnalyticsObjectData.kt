/*
 * Identifies an object by type and id; unlike containers, both are required.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class AnalyticsObjectData(
    val type: String,
    val id: String
)
