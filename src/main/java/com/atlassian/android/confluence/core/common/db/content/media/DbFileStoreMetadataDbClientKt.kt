/*
 * Holds an SQL query that reads every row and column of the file-store metadata table.
 */
@file:JvmName("DbFileStoreMetadataDbClientKt")

package com.atlassian.android.confluence.core.common.db.content.media

internal val SELECT_FILE_STORE_INFO = "SELECT * FROM ${DbFileStoreMetadata.TABLE}"
