/*
 * Immutable pair of a client id and a file store URL.
 */
package com.atlassian.android.confluence.core.common.internal.model.network.content.media

data class RestFileStoreInfo(
    val clientId: String,
    val fileStoreUrl: String
)
