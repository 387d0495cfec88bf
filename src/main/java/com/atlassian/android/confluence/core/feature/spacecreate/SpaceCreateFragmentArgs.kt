/*
 * Holds the one navigation argument of the space-create screen, a soft-input mode integer that
 * defaults to adjust-resize, and converts it to and from a Bundle under the key
 * "windowSoftInputModeOverride". toBundle always writes the value, and fromBundle restores the
 * same default when the key is absent, so a round trip keeps the value.
 */
package com.atlassian.android.confluence.core.feature.spacecreate

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavArgs

data class SpaceCreateFragmentArgs(
    val windowSoftInputModeOverride: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
) : NavArgs {
    @SuppressWarnings("DEPRECATION")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("windowSoftInputModeOverride", this.windowSoftInputModeOverride)
        return __result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("DEPRECATION")
        fun fromBundle(bundle: Bundle): SpaceCreateFragmentArgs {
            bundle.classLoader = SpaceCreateFragmentArgs::class.java.classLoader
            val __windowSoftInputModeOverride : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // replace the adjust-resize default with zero.
            if (bundle.containsKey("windowSoftInputModeOverride")) {
                __windowSoftInputModeOverride = bundle.getInt("windowSoftInputModeOverride")
            } else {
                __windowSoftInputModeOverride = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
            return SpaceCreateFragmentArgs(__windowSoftInputModeOverride)
        }
    }
}
