/*
 * Navigation arguments for the reaction-details sheet: two Ari values and a selected emoji,
 * converted to and from a Bundle. toBundle writes each Ari as Parcelable or Serializable depending
 * on what the Ari class implements. fromBundle reads the same three keys back and rejects any
 * value that is missing or null. Both directions key the values by the capitalised property names.
 */
package com.atlassian.android.confluence.core.feature.reactions.details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.atlassian.mobilekit.ari.Ari

import java.io.Serializable

/**
 * All three properties are non-null; because a Bundle can hold anything, fromBundle enforces this
 * at run time.
 */
data class ConnieReactionDetailsDialogFragmentArgs(
    val ContentAri: Ari,
    val ContainerAri: Ari,
    val SelectedEmoji: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check inspects the Ari class at run time; Parcelable is tried first, so a class
        // implementing both interfaces is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Ari::class.java)) {
            result.putParcelable("ContentAri", this.ContentAri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ari::class.java)) {
            result.putSerializable("ContentAri", this.ContentAri as Serializable)
        } else {
            // Reached only when Ari implements neither interface; the Bundle is then abandoned and
            // nothing is returned.
            throw UnsupportedOperationException(Ari::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The same selection as for ContentAri, applied to the container value.
        if (Parcelable::class.java.isAssignableFrom(Ari::class.java)) {
            result.putParcelable("ContainerAri", this.ContainerAri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ari::class.java)) {
            result.putSerializable("ContainerAri", this.ContainerAri as Serializable)
        } else {
            throw UnsupportedOperationException(Ari::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("SelectedEmoji", this.SelectedEmoji)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnieReactionDetailsDialogFragmentArgs {
            // Sets this class's loader on the Bundle so the Ari values can be unmarshalled when
            // they are read below.
            bundle.classLoader = ConnieReactionDetailsDialogFragmentArgs::class.java.classLoader
            val __contentAri : Ari?
            if (bundle.containsKey("ContentAri")) {
                if (Parcelable::class.java.isAssignableFrom(Ari::class.java) ||
                    Serializable::class.java.isAssignableFrom(Ari::class.java)) {
                    // bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and the Serializable case.
                    __contentAri = bundle.get("ContentAri") as Ari?
                    if (__contentAri == null) {
                        throw IllegalArgumentException("Argument \"ContentAri\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Ari::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Example: a Bundle holding only ContainerAri and SelectedEmoji fails here, before
                // the container key is ever checked.
                throw IllegalArgumentException("Required argument \"ContentAri\" is missing and does not have an android:defaultValue")
            }

            val __containerAri : Ari?
            if (bundle.containsKey("ContainerAri")) {
                if (Parcelable::class.java.isAssignableFrom(Ari::class.java) ||
                    Serializable::class.java.isAssignableFrom(Ari::class.java)) {
                    __containerAri = bundle.get("ContainerAri") as Ari?
                    if (__containerAri == null) {
                        throw IllegalArgumentException("Argument \"ContainerAri\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Ari::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ContainerAri\" is missing and does not have an android:defaultValue")
            }

            val __selectedEmoji : String?
            if (bundle.containsKey("SelectedEmoji")) {
                // A key that is present with a null value passes containsKey but is rejected just
                // below.
                __selectedEmoji = bundle.getString("SelectedEmoji")
                if (__selectedEmoji == null) {
                    throw IllegalArgumentException("Argument \"SelectedEmoji\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"SelectedEmoji\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three values are present and non-null.
            return ConnieReactionDetailsDialogFragmentArgs(__contentAri, __containerAri,
                __selectedEmoji)
        }
    }
}
