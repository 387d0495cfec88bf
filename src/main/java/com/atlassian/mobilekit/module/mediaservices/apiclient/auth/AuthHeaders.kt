/*
 * Converts a MediaAuthContext to and from named request headers, so the context can ride on an
 * OkHttp request and be rebuilt from it later. Absent fields become absent headers, and a missing
 * header reads back as null, except the auth type, which falls back to READ.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.Headers

/**
 * Both sides must use this same separator: the item ids are joined into one header on write and
 * split on read, so ids a and b travel as "a,b".
 */
const val ITEM_IDS_SEPARATOR = ","

// Writes the auth context into request headers, leaving out the values that are absent.
internal fun MediaAuthContext.toHeaders(): MediaAuthHeaders =
    mapOf(
        FakeHeaders.ITEM_ID.headerName to itemId?.toString(),
        FakeHeaders.COLLECTION_NAME.headerName to collectionName?.toString(),
        FakeHeaders.AUTH_TYPE.headerName to type.name,
        FakeHeaders.ITEM_IDS.headerName to itemIds?.joinToString(ITEM_IDS_SEPARATOR) { it.value },
    ).filterValues { it != null }
        .let { MediaAuthHeaders(it as Map<String, String>) }

// Reads the auth context back from request headers.
internal fun Headers.toContext(): MediaAuthContext =
    MediaAuthContext(
        itemId = get(FakeHeaders.ITEM_ID.headerName)?.let { FileId(it) },
        collectionName = get(FakeHeaders.COLLECTION_NAME.headerName)?.let { CollectionName(it) },
        type = MediaAuthContext.Type.from(get(FakeHeaders.AUTH_TYPE.headerName)),
        itemIds = get(FakeHeaders.ITEM_IDS.headerName)
            ?.split(ITEM_IDS_SEPARATOR)
            ?.map { FileId(it) },
    )
