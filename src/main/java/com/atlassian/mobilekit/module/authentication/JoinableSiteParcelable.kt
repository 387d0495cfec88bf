/*
 * Carries one joinable site's cloud id, product names, URL, display name and avatar URL through
 * Android Parcels.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcel
import android.os.Parcelable

data class JoinableSiteParcelable(
    val cloudId: String, val products : List<String>, val url: String, val displayName: String, val avatarUrl: String
) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order shifts
     * values into the wrong fields, and any null read throws.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.createStringArrayList()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cloudId)
        writeStringList(products)
        writeString(url)
        writeString(displayName)
        writeString(avatarUrl)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinableSiteParcelable> = object : Parcelable.Creator<JoinableSiteParcelable> {
            // Android rebuilds instances through CREATOR, which calls this private constructor.
            override fun createFromParcel(source: Parcel): JoinableSiteParcelable = JoinableSiteParcelable(source)
            override fun newArray(size: Int): Array<JoinableSiteParcelable?> = arrayOfNulls(size)
        }
    }
}
