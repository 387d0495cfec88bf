/*
 * Holds an emoji toolbar entry with its selected state, an optional value and a title, and carries
 * it across Android Parcels; writeToParcel writes id, key, selected, value and title in that
 * order, and the Parcel constructor reads them back the same way.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarEmojiItem(
    override val id: String? = null,
    override val key: String,
    val selected: Boolean,
    val value: String? = null,
    val title: String
) : AdaptiveToolbarItem(), Parcelable {
    /**
     * selected comes back true for any non-zero int; key and title are asserted non-null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readInt() != 0,
        source.readString(),
        source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(key)
        writeInt(if (selected) 1 else 0)
        writeString(value)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarEmojiItem> =
            object : Parcelable.Creator<AdaptiveToolbarEmojiItem> {
                override fun createFromParcel(source: Parcel): AdaptiveToolbarEmojiItem =
                    AdaptiveToolbarEmojiItem(source)

                override fun newArray(size: Int): Array<AdaptiveToolbarEmojiItem?> =
                    arrayOfNulls(size)
            }
    }
}
