/*
 * Defines a String-typed flag key whose equality, hash and text form rest on its identifier and
 * description. An Android Parcel carries it as those two strings, written and read back in the
 * same order through CREATOR.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcel
import android.os.Parcelable

/**
 * Flag key for a feature that is of type String
 */
class StringKey(
    override val identifier: String,
    override val description: String? = null
) : FeatureFlagKey<String>(String::class) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // An IntKey with matching fields is never equal, since only StringKey instances pass this
        // check.
        if (other !is StringKey) return false

        if (identifier != other.identifier) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        return identifier.hashCode() * 31 + (description?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StringKey(identifier=$identifier, description=$description)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The identifier goes first and the description second, and createFromParcel reads them in
        // this order.
        parcel.writeString(identifier)
        parcel.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StringKey> = object : Parcelable.Creator<StringKey> {
            override fun newArray(size: Int): Array<StringKey?> {
                return arrayOfNulls(size)
            }

            // A null identifier read from the parcel makes the !! throw, while a null description
            // is kept.
            override fun createFromParcel(`in`: Parcel): StringKey = StringKey(
                identifier = `in`.readString()!!,
                description = `in`.readString()
            )
        }
    }
}
