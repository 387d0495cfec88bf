/*
 * Holds a user's display name, picture reference and account id, plus an optional site permission,
 * and is Parcelable through @Parcelize.
 */
package com.atlassian.android.confluence.core.common.internal.account.model

import android.os.Parcelable

import com.atlassian.android.confluence.core.type.SitePermissionType

import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
    val displayName: String,
    val profilePicture: String,
    val accountId: String,
    val permissionType: SitePermissionType? = null
) : Parcelable {

    /**
     * Returns a fixed string with no field values, so logs and string templates never show the
     * user's name or id.
     */
    override fun toString() = "User(██)"
}
