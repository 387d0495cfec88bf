/*
 * Holds a date-picker toolbar entry (its title and a Long default value) and lets Android pass it
 * between components as a Parcelable; writeToParcel writes id, key, title and defaultValue in that
 * order, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarDatePickerSelectItem(
    override val id: String? = null,
    override val key: String,
    val title: String,
    val defaultValue: Long
) : AdaptiveToolbarItem(), Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; key and title are asserted non-null, so
     * a parcel holding null in either slot throws.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readLong()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(key)
        writeString(title)
        writeLong(defaultValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarDatePickerSelectItem> =
            object : Parcelable.Creator<AdaptiveToolbarDatePickerSelectItem> {
                override fun createFromParcel(source: Parcel): AdaptiveToolbarDatePickerSelectItem =
                    AdaptiveToolbarDatePickerSelectItem(source)

                override fun newArray(size: Int): Array<AdaptiveToolbarDatePickerSelectItem?> =
                    arrayOfNulls(size)
            }
    }
}
