// Stand-in for com.seaplain.android.consent (runtime permission helper), which no registry serves
// (JitPack/JCenter only): asks for runtime permissions and routes the activity's results back to
// the request that asked.
package com.seaplain.android.consent

import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Consent {

    private const val FIRST_REQUEST_CODE = 0x5EA0

    private val pendingRequests = mutableMapOf<Int, PermissionRequest>()
    private var nextRequestCode = FIRST_REQUEST_CODE

    /**
     * Grants at once when every permission is already held; otherwise shows the request's
     * explanation first for permissions declined before, then asks the system.
     */
    @JvmStatic
    fun request(permissionRequest: PermissionRequest) {
        val activity = permissionRequest.activity
        val missing = permissionRequest.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            permissionRequest.onPermissionsGranted()
            return
        }
        val requestCode = nextRequestCode++
        pendingRequests[requestCode] = permissionRequest
        val toExplain = missing.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (toExplain.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        } else {
            permissionRequest.onExplanationRequested(AlertDialog.Builder(activity), toExplain.toTypedArray())
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
                }
                .setOnCancelListener {
                    pendingRequests.remove(requestCode)
                    permissionRequest.onPermissionsDeclined(DeclinedPermissions(missing))
                }
                .show()
        }
    }

    /**
     * Passes an activity's permission result to the request that asked; results of other
     * requests are ignored.
     */
    @JvmStatic
    fun handle(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permissionRequest = pendingRequests.remove(requestCode) ?: return
        val declined = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
        }
        if (permissions.isNotEmpty() && declined.isEmpty()) {
            permissionRequest.onPermissionsGranted()
        } else {
            permissionRequest.onPermissionsDeclined(DeclinedPermissions(declined.ifEmpty { permissionRequest.permissions.toList() }))
        }
    }
}
