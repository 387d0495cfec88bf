/*
 * Holds an author's name, profile picture, account id and site permission type, and lets the
 * object travel through an Android Parcel. writeToParcel writes four strings in a fixed order and
 * Creator reads them back in that same order. The permission type is stored by its enum name and
 * rebuilt with valueOf. toString returns a fixed text instead of the field values.
 */
package com.atlassian.android.confluence.core.common.internal.model.content

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType

data class Author(
    val name: String,
    val profilePicture: String,
    val accountId: String,
    val sitePermissionType: ConfluenceSitePermissionType = ConfluenceSitePermissionType.UNKNOWN__
) : Parcelable {

    fun isAnExternalCollaborator(): Boolean {
        return sitePermissionType == ConfluenceSitePermissionType.EXTERNAL
    }

    override fun toString() = "Author(\u2588\u2588)"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a Parcel is read back
     * by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(profilePicture)
            writeString(accountId)
            writeString(sitePermissionType.name)
        }
    }

    class Creator : Parcelable.Creator<Author> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no
         * ConfluenceSitePermissionType constant.
         */
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ConfluenceSitePermissionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = Creator()
    }
}
