/*
 * Holds an emoji reaction as its id plus a drawable resource id. It writes both to a Parcel as a
 * string and then an int, and CREATOR reads them back in that same order.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class PageCommentExternalReaction(val emojiId: String, @DrawableRes val drawableRes: Int) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emojiId)
        parcel.writeInt(drawableRes)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageCommentExternalReaction> {
            // The !! throws if the string read back is null. writeToParcel always writes emojiId,
            // which is non-null, first.
            override fun createFromParcel(parcel: Parcel) = PageCommentExternalReaction(
                parcel.readString()!!,
                parcel.readInt()
            )

            // Returns a nullable array of the requested size for the Parcelable framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<PageCommentExternalReaction?>(size)
        }
    }
}
