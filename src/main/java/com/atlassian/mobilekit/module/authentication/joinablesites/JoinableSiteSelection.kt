/*
 * Holds one chosen joinable site with its URL, cloud id, name, avatar URL and product names, and
 * is Parcelable so it can travel in a Bundle or Intent. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order. All five fields are non-null, so a null read
 * fails at the constructor's !! checks.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.os.Parcel
import android.os.Parcelable

data class JoinableSiteSelection(
    val selectedSiteUrl: String,
    val cloudID: String,
    val siteName: String,
    val avatarUrl: String,
    val products: List<String>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedSiteUrl)
        parcel.writeString(cloudID)
        parcel.writeString(siteName)
        parcel.writeString(avatarUrl)
        parcel.writeStringList(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JoinableSiteSelection> {
        override fun createFromParcel(parcel: Parcel): JoinableSiteSelection {
            return JoinableSiteSelection(parcel)
        }

        override fun newArray(size: Int): Array<JoinableSiteSelection?> {
            return arrayOfNulls(size)
        }
    }
}
