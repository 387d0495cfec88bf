/*
 * A key that names a scope by its environment class; ReturnT serves only as a type parameter.
 * Tokens sort by the fully qualified class name, print as the simple name, and are parceled as the
 * serialized Class.
 */
package com.atlassian.mobilekit.appchrome

import android.os.Parcel
import android.os.Parcelable

data class ScopeToken<EnvironmentT : Identifiable, ReturnT>(val environmentType: Class<EnvironmentT>) : Parcelable, Comparable<ScopeToken<*, *>> {
    /**
     * Sorting by the qualified name keeps classes with the same simple name apart, so a.B comes
     * before b.A.
     */
    override fun compareTo(other: ScopeToken<*, *>): Int = environmentType.name.compareTo(other.environmentType.name)

    override fun toString(): String = environmentType.simpleName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(environmentType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScopeToken<Identifiable, Any>> = object :
            Parcelable.Creator<ScopeToken<Identifiable, Any>> {
            override fun createFromParcel(source: Parcel): ScopeToken<Identifiable, Any> =
                ScopeToken(source.readSerializable() as Class<Identifiable>)

            override fun newArray(size: Int): Array<ScopeToken<Identifiable, Any>?> = arrayOfNulls(size)
        }
    }
}
