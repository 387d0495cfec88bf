/*
 * Immutable user record: id, display name, optional avatar URL and subtype.
 */
package com.atlassian.mobilekit.elements.share.provider

data class User(
    val id: String,
    val displayName: String,
    val avatarUrl: String?,
    val subType: String? = null
)
