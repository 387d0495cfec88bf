/*
 * Makes the page's emoji picker request a stateless singleton that can still travel through a
 * Parcel. Writing stores only a single marker int, and reading returns this same object instance
 * when that marker is non-zero.
 */
package com.atlassian.android.confluence.core.feature.viewpage.reactions

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerRequestContext

object PageEmojiPickerRequestContext : EmojiPickerRequestContext {
    @JvmField val CREATOR: Parcelable.Creator<PageEmojiPickerRequestContext> = object : Parcelable.Creator<PageEmojiPickerRequestContext> {
        override fun createFromParcel(parcel: Parcel): PageEmojiPickerRequestContext? {
            // A zero marker yields null rather than the singleton.
            val hasData = parcel.readInt() != 0
            return if (hasData) PageEmojiPickerRequestContext else null
        }
        override fun newArray(size: Int): Array<PageEmojiPickerRequestContext?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
