/*
 * Identifies a container by id, with a type that may be null.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class AnalyticsContainerData(
    val id: String,
    val type: String?
)
