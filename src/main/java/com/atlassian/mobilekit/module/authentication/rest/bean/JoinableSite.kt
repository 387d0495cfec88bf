/*
 * Describes one site by its cloud ID, product names, URL, display name and avatar URL.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class JoinableSite(
    val cloudId: String,
    val products: List<String>,
    val url: String,
    val displayName: String,
    val avatarUrl: String
)
