/*
 * Maps RestFileStoreInfo to a parsed model or a string-based database record.
 */
@file:JvmName("FileStoreMetadataKt")

package com.atlassian.android.confluence.core.common.internal.model.content.file

import com.atlassian.android.confluence.core.common.db.content.media.DbFileStoreMetadata
import com.atlassian.android.confluence.core.common.internal.model.network.content.media.RestFileStoreInfo

import java.util.UUID

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Throws IllegalArgumentException on a malformed UUID or URL.
 */
fun RestFileStoreInfo.toModel() = FileStoreMetadata(
    UUID.fromString(clientId),
    fileStoreUrl.toHttpUrl()
)

/**
 * Copies the raw strings without parsing them.
 */
fun RestFileStoreInfo.toDb() = DbFileStoreMetadata(
    clientId,
    fileStoreUrl
)
