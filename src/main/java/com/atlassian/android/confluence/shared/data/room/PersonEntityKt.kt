@file:JvmName("PersonEntityKt")

package com.atlassian.android.confluence.shared.data.room

import com.atlassian.android.confluence.core.type.SitePermissionType

internal const val UNKNOWN_SITE_PERMISSION = "UNKNOWN__"

/**
 * Maps the core site permission type to the local model by its name.
 */
internal fun SitePermissionType.toModel(): ConfluenceSitePermissionType {
    // valueOf throws IllegalArgumentException when ConfluenceSitePermissionType has no constant
    // with this exact name.
    return ConfluenceSitePermissionType.valueOf(this.name)
}
