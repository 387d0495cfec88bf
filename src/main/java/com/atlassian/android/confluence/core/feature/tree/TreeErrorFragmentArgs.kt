/*
 * Carries the error screen's three integer resource ids to and from a Bundle. toBundle writes each
 * id under its own key, and fromBundle reads them back and requires every key to be present. Both
 * methods must therefore use the same key strings.
 */
package com.atlassian.android.confluence.core.feature.tree

import android.os.Bundle
import androidx.navigation.NavArgs

data class TreeErrorFragmentArgs(
    val drawable: Int,
    val heading: Int,
    val body: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("drawable", this.drawable)
        result.putInt("heading", this.heading)
        result.putInt("body", this.body)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreeErrorFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents.
            bundle.classLoader = TreeErrorFragmentArgs::class.java.classLoader
            val __drawable : Int
            // containsKey is checked first because getInt returns 0 for an absent key. A missing
            // argument would otherwise pass silently as 0.
            if (bundle.containsKey("drawable")) {
                __drawable = bundle.getInt("drawable")
            } else {
                throw IllegalArgumentException("Required argument \"drawable\" is missing and does not have an android:defaultValue")
            }
            val __heading : Int
            if (bundle.containsKey("heading")) {
                __heading = bundle.getInt("heading")
            } else {
                throw IllegalArgumentException("Required argument \"heading\" is missing and does not have an android:defaultValue")
            }
            val __body : Int
            if (bundle.containsKey("body")) {
                __body = bundle.getInt("body")
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in declaration order: drawable, heading, body.
            return TreeErrorFragmentArgs(__drawable, __heading, __body)
        }
    }
}
