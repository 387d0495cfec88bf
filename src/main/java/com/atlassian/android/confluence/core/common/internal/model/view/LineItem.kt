/*
 * Holds one list row, identified by an integer view type, with optional content, state, header
 * text and flag, and carries it across Android Parcels. The Parcel constructor reads fields in the
 * same order writeToParcel writes them, so the two must change together.
 */
package com.atlassian.android.confluence.core.common.internal.model.view

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.content.BaseContent

data class LineItem(
        val viewType: Int,
        var content: BaseContent? = null,
        var state: ItemState? = null,
        var header: String? = null,
        var value: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable(BaseContent::class.java.classLoader),
            parcel.readParcelable(ItemState::class.java.classLoader),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeParcelable(content, flags)
        parcel.writeParcelable(state, flags)
        parcel.writeString(header)
        // writeValue is used instead of a primitive write so that a null flag survives the round
        // trip; the reader turns it back with as? Boolean.
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineItem> {
        override fun createFromParcel(parcel: Parcel): LineItem {
            return LineItem(parcel)
        }

        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a header-only row: the given string goes into header, not into the Boolean value
         * field.
         */
        fun fromString(viewType: Int, value: String): LineItem {
            return LineItem(viewType, header = value)
        }
    }

    interface ItemState : Parcelable
}
