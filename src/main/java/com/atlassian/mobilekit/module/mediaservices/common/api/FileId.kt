/*
 * Wraps a file identifier string as a typed value. It reads as a CharSequence through the wrapped
 * string and is parcelled as one string.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcel
import android.os.Parcelable

data class FileId(val value: String) : Parcelable, CharSequence {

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

    companion object CREATOR : Parcelable.Creator<FileId> {
        /**
         * Reads the single string that writeToParcel wrote; a null string at that position throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = FileId(parcel.readString()!!)

        override fun newArray(size: Int): Array<FileId?> = Array(size) { null }
    }
}
