/*
 * Room type converters that store a ConfluenceSitePermissionType column as its enum constant name
 * and read it back, turning a null column into UNKNOWN__.
 */
package com.atlassian.android.confluence.shared.data.room.converter

import androidx.room.TypeConverter
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType

/**
 * This converter handles the devious mechanics to and from the Confluence Site permission types
 */
class ConfluenceSitePermissionTypeConverters {

    @TypeConverter
    fun fromConfluenceSitePermissionType(confluenceSitePermissionType: ConfluenceSitePermissionType?): String? =
        confluenceSitePermissionType?.name

    /**
     * valueOf throws IllegalArgumentException for any stored text that is not a current constant
     * name, so renaming a constant stops old rows from loading.
     */
    @TypeConverter
    fun toConfluenceSitePermissionType(permissionType: String?): ConfluenceSitePermissionType =
        if (permissionType != null) ConfluenceSitePermissionType.valueOf(permissionType)
        else ConfluenceSitePermissionType.UNKNOWN__
}
