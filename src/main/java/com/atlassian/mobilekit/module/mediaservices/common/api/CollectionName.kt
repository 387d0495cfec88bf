/*
 * Wraps a collection name string as a typed value. It reads as a CharSequence by delegating to the
 * wrapped string, and it travels through an Android Parcel as a single string.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcel
import android.os.Parcelable

data class CollectionName(val value: String) : Parcelable, CharSequence {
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

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<CollectionName> {
        /**
         * Reads exactly the one string that writeToParcel wrote; if the parcel holds a null string
         * there, the !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = CollectionName(parcel.readString()!!)

        override fun newArray(size: Int): Array<CollectionName?> = Array(size) { null }
    }
}
