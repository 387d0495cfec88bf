/*
 * Runs as fragment lifecycle callbacks on a FragmentManager. For each started fragment that is a
 * DialogFragment, it passes the fragment's dialog, which can be null, to
 * FlagSecureHelper.markSecure, but only while the device policy enforces screenshot restriction.
 */
package com.atlassian.mobilekit.devicecompliance.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

class DeviceComplianceDialogFragmentTracker internal constructor(
    private val devicePolicyApi: DevicePolicyApi
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        // The policy flag is read again on every start, so a policy change applies to dialogs
        // started afterwards; other fragments are ignored.
        if (f is DialogFragment && devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.markSecure(f.dialog)
        }
    }
}
