/*
 * Builds cache keys by appending an upload or download suffix to a content id, so one id yields a
 * distinct key for each token type.
 */
@file:JvmName("MediaSessionProviderKt")

package com.atlassian.android.confluence.core.common.internal.media.provider

import com.atlassian.android.confluence.core.common.internal.media.provider.TokenType.Download
import com.atlassian.android.confluence.core.common.internal.media.provider.TokenType.Upload

/**
 * For example, "42" becomes "42-UPLOAD" or "42-DOWNLOAD".
 */
internal fun identifierFor(contentId: String, type: TokenType): String = when (type) {
    Download -> contentId.asDownloadIdentifier()
    Upload -> contentId.asUploadIdentifier()
}

private fun String.asUploadIdentifier(): String = this + "-UPLOAD"

private fun String.asDownloadIdentifier(): String = this + "-DOWNLOAD"
