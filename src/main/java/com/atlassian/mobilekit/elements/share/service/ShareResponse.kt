/*
 * Result of a submitted share, carrying only its request id.
 */
package com.atlassian.mobilekit.elements.share.service

data class ShareResponse(
    val requestId: String
)
