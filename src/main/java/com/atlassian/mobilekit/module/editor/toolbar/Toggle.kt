/*
 * Named on/off flag with an enabled state that can be written to a Parcel.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Toggle(
    val name: String,
    val active: Boolean = false,
    val enabled: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel: name, then active, then enabled. Booleans are
        // written as 1 or 0 and read back with any nonzero value as true. A null name throws on
        // read.
        parcel.writeString(name)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Toggle> {

        override fun createFromParcel(parcel: Parcel): Toggle {
            return Toggle(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<Toggle>(size)
    }
}
