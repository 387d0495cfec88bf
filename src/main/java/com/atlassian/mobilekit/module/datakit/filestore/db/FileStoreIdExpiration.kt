package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import com.atlassian.mobilekit.module.datakit.Expiration

/**
 * Very similar to [FileStoreEntry] except without the timestamp.
 */
internal data class FileStoreIdExpiration(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "expiration") val expiration: Expiration?
)
