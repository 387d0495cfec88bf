// Stand-in for com.seaplain.android.consent (runtime permission helper), which no registry serves
// (JitPack/JCenter only): a request for permissions on behalf of an activity, with its callbacks.
package com.seaplain.android.consent

import android.app.Activity
import androidx.appcompat.app.AlertDialog

abstract class PermissionRequest(val activity: Activity, val permissions: Array<String>) {

    abstract fun onPermissionsGranted()

    abstract fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions)

    /**
     * Lets the caller fill the dialog shown before asking again for permissions the user declined
     * earlier.
     */
    open fun onExplanationRequested(
        builder: AlertDialog.Builder,
        permissionsToExplain: Array<out String>
    ): AlertDialog.Builder = builder
}
