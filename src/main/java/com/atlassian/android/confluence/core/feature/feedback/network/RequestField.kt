package com.atlassian.android.confluence.core.feature.feedback.network

/**
 * API model
 * Represents an individual field entity supported by the JSD REST API.
 */
data class RequestField(
    val id: String,
    val value: Any
)
