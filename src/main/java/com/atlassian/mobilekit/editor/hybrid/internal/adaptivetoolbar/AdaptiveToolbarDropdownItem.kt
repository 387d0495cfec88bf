/*
 * Describes a dropdown toolbar entry with an optional title, an optional hidden flag and a list of
 * child items, and carries it across Android Parcels. writeToParcel and the Parcel constructor
 * must keep the same layout: three strings, then the hidden flag, then the option count followed
 * by each option written as a Parcelable.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarDropdownItem(
    override val id: String? = null,
    override val key: String? = null,
    val title: String? = null,
    val hidden: Boolean? = null,
    var options: List<AdaptiveToolbarItem> = emptyList(),
) : AdaptiveToolbarItem(), Parcelable {
    /**
     * hidden is read as a presence int and then a value int; 0 alone means null, 1 then 0 gives
     * false, and 1 then 1 gives true.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        (if (source.readInt() != 0) source.readInt() != 0 else null),
        mutableListOf<AdaptiveToolbarItem>().also { options ->
            repeat(source.readInt()) {
                // Each option is read with this class's class loader and asserted non-null.
                options.add(source.readParcelable(AdaptiveToolbarDropdownItem::class.java.classLoader)!!)
            }
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(key)
        writeString(title)
        if (hidden != null) {
            writeInt(1)
            writeInt(if (hidden) 1 else 0)
        } else {
            writeInt(0)
        }
        // The count comes first so the reader knows how many Parcelables to read back.
        writeInt(options.size)
        options.forEach { item ->
            writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarDropdownItem> =
            object : Parcelable.Creator<AdaptiveToolbarDropdownItem> {
                override fun createFromParcel(source: Parcel): AdaptiveToolbarDropdownItem =
                    AdaptiveToolbarDropdownItem(source)

                override fun newArray(size: Int): Array<AdaptiveToolbarDropdownItem?> =
                    arrayOfNulls(size)
            }
    }
}
