/*
 * Holds the adaptive toolbar's state (selected node type, selected items, the open dropdown item
 * and whether the date picker is on) and flattens it to a Parcel and back. writeToParcel and
 * createFromParcel must keep the same field order. Each nullable object field is preceded by an
 * int flag (1 present, 0 absent), and the item list also by its size.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

data class AdaptiveToolbarState(
    var selectedNodeType: String? = null,
    var selectedItems: List<AdaptiveToolbarItem>? = null,
    var activeDropdownItem: AdaptiveToolbarDropdownItem? = null,
    var datePickerActivated: Boolean = false,
    ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) =
            AdaptiveToolbarState(
                selectedNodeType = parcel.readString(),
                selectedItems = if (parcel.readInt() != 0)
                    (0 until parcel.readInt()).map { parcel.readParcelable<AdaptiveToolbarItem>(AdaptiveToolbarState::class.java.classLoader) } as List<AdaptiveToolbarItem>
                else null,
                activeDropdownItem = if (parcel.readInt() != 0)
                    AdaptiveToolbarDropdownItem.CREATOR.createFromParcel(parcel)
                else null,
                datePickerActivated = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AdaptiveToolbarState?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedNodeType)

        val items = selectedItems
        dest.writeInt(if (items == null) 0 else 1)
        if (items != null) {
            dest.writeInt(items.size)
            items.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        val dropdownItem = activeDropdownItem
        dest.writeInt(if (dropdownItem == null) 0 else 1)
        if (dropdownItem != null) {
            // Written without a class header, so the reader must rebuild it with
            // AdaptiveToolbarDropdownItem.CREATOR directly.
            dropdownItem.writeToParcel(dest, 0)
        }

        dest.writeInt(if (datePickerActivated) 1 else 0)
    }
}
