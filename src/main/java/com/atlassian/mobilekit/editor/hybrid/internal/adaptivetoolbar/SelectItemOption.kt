/*
 * Holds one selectable option and parcels it by hand. Label, value and key are written as strings
 * and alias as a string list, and Creator, exposed through CREATOR, reads them back in that order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SelectItemOption(
    val label: String? = null,
    val value: String? = null,
    val key: String,
    val alias: List<String>? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(key)
        parcel.writeStringList(alias)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelectItemOption> {
        /**
         * Only key is forced non-null with !!, so a null key in the parcel throws; label, value
         * and alias may come back null.
         */
        override fun createFromParcel(parcel: Parcel): SelectItemOption {
            return SelectItemOption(
                label = parcel.readString(),
                value = parcel.readString(),
                key = parcel.readString()!!,
                alias = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<SelectItemOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectItemOption> = Creator()
    }
}
