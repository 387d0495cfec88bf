/*
 * Defines the two actions a message can offer: a link with a target URL and a label, or a dismiss
 * with only a label. Each is hand-written as Parcelable, so it can be written to and rebuilt from
 * an Android Parcel.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

sealed class Action: Parcelable {
    @SuppressLint("ParcelCreator")
    data class Link(val url: String, val text: String): Action(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes url before text, and createFromParcel reads them back in that same order.
         * Reordering either side would swap the two fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.url)
            parcel.writeString(this.text)
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            /**
             * Since both fields are non-null, the !! never fails on data written by writeToParcel.
             * A parcel holding a null string in either slot would throw here.
             */
            override fun createFromParcel(parcel: Parcel) =
                Link(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }
    @SuppressLint("ParcelCreator")
    data class Dismiss(val text: String): Action(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.text)
        }

        companion object CREATOR : Parcelable.Creator<Dismiss> {
            override fun createFromParcel(parcel: Parcel) =
                Dismiss(
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<Dismiss?> = arrayOfNulls(size)
        }
    }
}
