/*
 * Holds a container view's own saved state plus its children's saved states keyed by int id, and
 * writes both to a Parcel and reads them back. Writer and reader must keep the same order: the
 * super state, the child count, then a key and a value for each child.
 */
package com.atlassian.mobilekit.androidextensions

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

@SuppressLint("ParcelCreator")
data class ContainerSavedState(
    val superState: Parcelable?,
    val childrenState: SparseArray<Parcelable>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(superState, flags)
        val count = childrenState.size()
        // The count goes first so createFromParcel knows how many key and value pairs to read;
        // with no children nothing follows it.
        parcel.writeInt(count)
        for (i in 0 until count) {
            parcel.writeInt(childrenState.keyAt(i))
            parcel.writeParcelable(childrenState.valueAt(i), flags)
        }
    }

    class Creator : Parcelable.Creator<ContainerSavedState> {
        override fun createFromParcel(parcel: Parcel): ContainerSavedState {
            val superState = parcel.readParcelable<Parcelable>(ContainerSavedState::class.java.classLoader)
            var count = parcel.readInt()
            val childrenState = SparseArray<Parcelable>(count)
            while (count > 0) {
                childrenState.put(parcel.readInt(), parcel.readParcelable(ContainerSavedState::class.java.classLoader))
                count--
            }
            return ContainerSavedState(superState, childrenState)
        }

        override fun newArray(size: Int): Array<ContainerSavedState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerSavedState> = Creator()
    }
}
