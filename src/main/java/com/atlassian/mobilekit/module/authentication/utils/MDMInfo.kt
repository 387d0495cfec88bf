/*
 * Reports whether the app runs in a work profile by asking the device policy service which active
 * admin package is the profile owner. getProfileProperties calls the open getWorkProfileOwnerInfo,
 * so a subclass that overrides the lookup also changes the resulting map.
 */
package com.atlassian.mobilekit.module.authentication.utils

import android.annotation.TargetApi
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import java.util.LinkedHashMap

open class MDMInfo(private val context: Context) {

    // Returns the packageName of the application that owns the work profile
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    open fun getWorkProfileOwnerInfo(): String? = (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager)
        ?.let { devicePolicyManager ->
            devicePolicyManager.activeAdmins
                ?.fold(null) { profileOwnerPackageName: String?, admin: ComponentName ->
                    if (devicePolicyManager.isProfileOwnerApp(admin.packageName)) {
                        // The fold keeps the last matching admin. For example, admins [A owner, B
                        // not owner] yield A, while no owner, no admins or no service yields null.
                        admin.packageName
                    } else {
                        profileOwnerPackageName
                    }
                }
        }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    fun getProfileProperties(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        val workProfileOwnerInfo = getWorkProfileOwnerInfo()
        // LinkedHashMap keeps isWorkProfile first, and the owner entry appears only when an owner
        // was found.
        if (workProfileOwnerInfo != null) {
            put("isWorkProfile", true)
            put("workProfileOwnerPackageName", workProfileOwnerInfo)
        } else {
            put("isWorkProfile", false)
        }
    }
}
