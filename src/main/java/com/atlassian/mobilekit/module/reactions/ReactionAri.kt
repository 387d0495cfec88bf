/*
 * Parcelable pair of container and object ARIs with value equality over both. Its parcel form is
 * the two ARIs written in a fixed order.
 */
package com.atlassian.mobilekit.module.reactions

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.ari.Ari

class ReactionAri(val containerAri: Ari, val objectAri: Ari) : Parcelable {

    /**
     * Two instances are equal when both ARIs are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReactionAri) return false

        if (containerAri != other.containerAri) return false
        if (objectAri != other.objectAri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = containerAri.hashCode()
        result = 31 * result + objectAri.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReactionAri(containerAri=$containerAri, objectAri=$objectAri)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes containerAri then objectAri, so createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(containerAri, flags)
        parcel.writeParcelable(objectAri, flags)
    }

    class Creator : Parcelable.Creator<ReactionAri> {
        /**
         * Reads with this class's loader; the !! throws if a null Ari was read.
         */
        override fun createFromParcel(parcel: Parcel) = ReactionAri(
            parcel.readParcelable<Ari>(ReactionAri::class.java.classLoader)!!,
            parcel.readParcelable<Ari>(ReactionAri::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ReactionAri>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionAri> = Creator()
    }
}
