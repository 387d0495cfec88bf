/*
 * Wraps an occurrence key string as a typed value. It reads as a CharSequence through the wrapped
 * string and is written to a Parcel as one string.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcel
import android.os.Parcelable

data class OccurrenceKey(val value: String) : CharSequence, Parcelable {
    override val length: Int get() = value.length

    override fun get(index: Int): Char =
        value[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        value.subSequence(startIndex, endIndex)

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<OccurrenceKey> {
        /**
         * The value written is a non-null String, so a matching read is non-null; reading a null
         * string here throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = OccurrenceKey(parcel.readString()!!)

        override fun newArray(size: Int): Array<OccurrenceKey?> = Array(size) { null }
    }
}
