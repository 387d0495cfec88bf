/*
 * Parcelable home page reference, written and read as a Long id followed by a String title.
 */
package com.atlassian.android.confluence.core.common.internal.model

import android.os.Parcel
import android.os.Parcelable

data class SpaceHomePage(
        val id: Long,
        val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order id then title must match createFromParcel, and Space depends on it because it
     * embeds these fields inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(title)
        }
    }

    override fun toString(): String {
        return "SpaceHomePage(██)"
    }

    class Creator : Parcelable.Creator<SpaceHomePage> {
        override fun createFromParcel(source: Parcel): SpaceHomePage {
            // The !! throws if the title was written as null instead of building a page without
            // one.
            return SpaceHomePage(source.readLong(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<SpaceHomePage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpaceHomePage> = Creator()
    }
}
