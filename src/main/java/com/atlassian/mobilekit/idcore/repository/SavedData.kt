/*
 * Parcelable wrapper for a string-keyed map of parcelables, written as a count followed by key and
 * value pairs. The Creator reads the same order back into a SavedData typed on Parcelable, which
 * callers then cast to their own type.
 */
package com.atlassian.mobilekit.idcore.repository

import android.os.Parcel
import android.os.Parcelable

class SavedData<DATA : Parcelable>(val map: HashMap<String, DATA> = hashMapOf()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = map.size
        parcel.writeInt(size)

        map.forEach {
            parcel.writeString(it.key)
            parcel.writeParcelable(it.value, flags)
        }
    }

    class Creator: Parcelable.Creator<SavedData<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): SavedData<Parcelable> {
            val size = parcel.readInt()
            val map = hashMapOf<String, Parcelable>().apply {
                // With size 0 the range 1..0 is empty and an empty map is returned; reads must
                // match the order used by writeToParcel exactly.
                for (x in 1..size) {
                    val key = parcel.readString()
                    val value = parcel.readParcelable<Parcelable>(SavedData::class.java.classLoader)
                    put(key, value)
                }
            }
            return SavedData(map)
        }

        override fun newArray(size: Int): Array<SavedData<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField val CREATOR = Creator()
    }
}
