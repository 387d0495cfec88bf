/*
 * Body sent when creating a space: its key and name.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.network

data class SpaceCreateRequest(
    val key: String,
    val name: String
)
