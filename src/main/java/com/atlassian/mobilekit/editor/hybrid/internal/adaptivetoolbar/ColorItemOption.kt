/*
 * Carries one color choice as four strings and parcels it by hand. writeToParcel writes value,
 * label, border and key in that order, and the nested Creator, exposed through the static CREATOR
 * field, reads them back in the same order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ColorItemOption(
    val value: String,
    val label: String,
    val border: String,
    val key: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeString(border)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ColorItemOption> {
        override fun createFromParcel(parcel: Parcel): ColorItemOption {
            // Reads the fields in the order writeToParcel wrote them; each !! throws if a string
            // comes back null.
            return ColorItemOption(
                value = parcel.readString()!!,
                label = parcel.readString()!!,
                border = parcel.readString()!!,
                key = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ColorItemOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorItemOption> = Creator()
    }
}
