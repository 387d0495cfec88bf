/*
 * Single-row table holding one version number; id defaults to 1, the row VersionDao reads.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "version_entries")
internal data class VersionEntry(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int = 1,
    @ColumnInfo(name = "versionNumber") val versionNumber: Int
)
