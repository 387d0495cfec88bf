/*
 * Stores one person row keyed by a string id, with an optional name and picture URL and a required
 * site permission type.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * sitePermissionType is filled by SitePermissionType.toModel, which matches the enum by name
 * through valueOf. It throws IllegalArgumentException when the core value's name has no matching
 * ConfluenceSitePermissionType constant.
 */
@Entity(tableName = PersonEntity.TABLE_NAME, indices = [Index(value = ["id"], unique = true)])
data class PersonEntity(

    @PrimaryKey
    @ColumnInfo(name = RoomEntityConstants.ID)
    val id: String,

    @ColumnInfo(name = RoomEntityConstants.NAME)
    val name: String?,

    @ColumnInfo(name = RoomEntityConstants.PICTURE_URL)
    val picUrl: String?,

    @ColumnInfo(name = RoomEntityConstants.SITE_PERMISSION_TYPE)
    val sitePermissionType: ConfluenceSitePermissionType

) : Normalizable {

    companion object {
        const val TABLE_NAME = "Person"
    }

    /**
     * Redacted string representation
     */
    override fun toString(): String = "PersonEntity(██)"
}
