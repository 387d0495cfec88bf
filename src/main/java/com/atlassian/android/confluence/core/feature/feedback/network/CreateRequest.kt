package com.atlassian.android.confluence.core.feature.feedback.network

/**
 * API model
 *
 * Payload subsection informing what to create.
 */
data class CreateRequest(val fields: List<RequestField>)
