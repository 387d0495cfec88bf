/*
 * Tooltip props holding one optional description, parcelled as a single nullable string. With no
 * flag or class header of its own, ButtonTooltipContent embeds it at a fixed position through
 * writeToParcel and CREATOR.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ButtonTooltipPropContent (
    val description: String? = null
) : Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ButtonTooltipPropContent> {
        override fun createFromParcel(parcel: Parcel) =
            ButtonTooltipPropContent(
                description = parcel.readString()
            )

        override fun newArray(size: Int): Array<ButtonTooltipPropContent?> =
            arrayOfNulls(size)
    }
}
