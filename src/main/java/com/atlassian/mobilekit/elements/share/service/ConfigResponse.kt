/*
 * Share settings: whether comments are allowed, the share mode and allowed domains.
 */
package com.atlassian.mobilekit.elements.share.service

data class ConfigResponse(
    val allowComment: Boolean,
    val mode: ShareMode,
    val allowedDomains: List<String>
)
