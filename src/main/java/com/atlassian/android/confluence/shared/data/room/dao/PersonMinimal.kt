/*
 * Room entity for the PersonMinimal table: a person keyed by a String id, with nullable name and
 * picUrl, declared Normalizable.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

@Entity(tableName = "PersonMinimal")
data class PersonMinimal(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "picUrl") val picUrl: String?
) : Normalizable
