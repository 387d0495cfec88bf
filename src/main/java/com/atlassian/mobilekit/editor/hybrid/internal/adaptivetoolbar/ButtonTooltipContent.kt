/*
 * A toolbar item holding an id, key, ref and tooltip props. As a parcelable AdaptiveToolbarItem it
 * can be restored inside AdaptiveToolbarState's item list. Its fields are written as three
 * nullable strings followed by the props.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ButtonTooltipContent(
    override val id: String? = null,
    override val key: String? = null,
    val ref: String? = null,
    val props: ButtonTooltipPropContent
): AdaptiveToolbarItem() {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(ref)
        // The props go in without a class header or null flag, since the type makes them non-null.
        // The reader rebuilds them with ButtonTooltipPropContent.CREATOR right after the three
        // strings.
        props.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<ButtonTooltipContent> {

        override fun newArray(size: Int): Array<ButtonTooltipContent?> =
            arrayOfNulls(size)

        /**
         * Arguments are positional, so their order must match writeToParcel: id, key, ref, props.
         */
        override fun createFromParcel(parcel: Parcel): ButtonTooltipContent =
            ButtonTooltipContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ButtonTooltipPropContent.CREATOR.createFromParcel(parcel)
            )
    }
}
