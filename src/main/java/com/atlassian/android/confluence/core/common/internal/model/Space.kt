/*
 * Space is a Parcelable model whose writeToParcel and Creator must agree field by field. Each
 * nullable Long, SpaceHomePage or Boolean is preceded by an int flag, where 0 means null, while
 * strings are written directly. The home page is written inline through its own writer and read
 * back through its own Creator.
 */
package com.atlassian.android.confluence.core.common.internal.model

import android.os.Parcel
import android.os.Parcelable

data class Space @JvmOverloads constructor(
        val id: Long? = null,
        val key: String,
        val name: String,
        val type: String? = null,
        val logoUrl: String? = null,
        val homepage: SpaceHomePage? = null,
        val isWatched: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A non-null id writes flag 1 then the Long; a null id writes flag 0 alone.
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(key)
            writeString(name)
            writeString(type)
            writeString(logoUrl)

            homepage?.let {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: writeInt(0)

            isWatched?.let {
                writeInt(1)
                // The Boolean is written as an int after the flag, e.g. true gives 1, 1 and false
                // gives 1, 0.
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun toString(): String {
        return "Space(██)"
    }

    class Creator : Parcelable.Creator<Space> {
        /**
         * Reads in exactly the write order; the !! on key and name throws if either was written as
         * null.
         */
        override fun createFromParcel(source: Parcel): Space = Space(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) SpaceHomePage.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) source.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<Space?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Space> = Creator()
    }
}
