/*
 * Holds a text-input toolbar entry with an optional title, placeholder, description and default
 * value, and carries it across Android Parcels by writing and reading six strings in a fixed
 * order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Unlike the other item types here, id has no default value and must be passed at construction.
 */
@Keep
data class AdaptiveToolbarInputItem(
    override val id: String?,
    override val key: String,
    val title: String? = null,
    val placeholder: String? = null,
    val description: String? = null,
    val defaultValue: String? = null
) : AdaptiveToolbarItem(), Parcelable {
    /**
     * Only key is asserted non-null; the other five strings may come back null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(key)
        writeString(title)
        writeString(placeholder)
        writeString(description)
        writeString(defaultValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarInputItem> =
            object : Parcelable.Creator<AdaptiveToolbarInputItem> {
                override fun createFromParcel(source: Parcel): AdaptiveToolbarInputItem =
                    AdaptiveToolbarInputItem(source)

                override fun newArray(size: Int): Array<AdaptiveToolbarInputItem?> =
                    arrayOfNulls(size)
            }
    }
}
