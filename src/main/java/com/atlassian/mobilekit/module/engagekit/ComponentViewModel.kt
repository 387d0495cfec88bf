/*
 * Holds the texts, actions and optional image link of one message component, and lets it travel in
 * a Parcel, written field by field and read back in the same order.
 */
package com.atlassian.mobilekit.module.engagekit

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.engagekit.remote.Action

@SuppressLint("ParcelCreator")
data class ComponentViewModel(
        val messageId: String,
        val variationId: String,
        val componentIndex: Int,
        val title: String,
        val body: String,
        val primaryAction: Action,
        val secondaryAction: Action?,
        val imageUrl: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, since Parcel values
     * carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(messageId)
            writeString(variationId)
            writeInt(componentIndex)
            writeString(title)
            writeString(body)
            writeParcelable(primaryAction, flags)
            writeParcelable(secondaryAction, flags)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentViewModel> = object : Parcelable.Creator<ComponentViewModel> {
            // Required fields are asserted non-null, so a parcel missing one throws a
            // NullPointerException; only the secondary action and the image URL may read back as
            // null.
            override fun createFromParcel(source: Parcel): ComponentViewModel {
                return with(source) {
                    ComponentViewModel(
                            readString()!!,
                            readString()!!,
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readParcelable<Action>(ComponentViewModel::class.java.classLoader)!!,
                            readParcelable<Action>(ComponentViewModel::class.java.classLoader),
                            readString()
                    )
                }
            }

            // Returns empty slots for the platform to fill.
            override fun newArray(size: Int): Array<ComponentViewModel?> {
                return arrayOfNulls(size);
            }
        }
    }

}
