/*
 * Holds a file store client UUID and its parsed HttpUrl endpoint.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.file

import java.util.UUID

import okhttp3.HttpUrl

data class FileStoreMetadata(
    val clientId: UUID,
    val endpoint: HttpUrl
)
