/*
 * Describes a Google Play services availability failure by its ConnectionResult error code. The
 * code is mapped into a Reason when the object is built, and that Reason decides whether a
 * deferred retry is worthwhile. GoogleApiAvailability separately judges whether the code is user
 * resolvable and, if so, posts its error notification.
 */
package com.atlassian.android.confluence.core.push.provider

import android.content.Context
import com.google.android.gms.common.ConnectionResult.SERVICE_DISABLED
import com.google.android.gms.common.ConnectionResult.SERVICE_INVALID
import com.google.android.gms.common.ConnectionResult.SERVICE_MISSING
import com.google.android.gms.common.ConnectionResult.SERVICE_MISSING_PERMISSION
import com.google.android.gms.common.ConnectionResult.SERVICE_UPDATING
import com.google.android.gms.common.ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Equality and copy depend only on errorCode, since reason is a body property derived from it.
 */
data class Unavailable(
        val errorCode: Int
): GooglePlayServicesAvailabilityResult() {

    enum class Reason {
        MissingOrMissingPermission,
        UpdateNeeded,
        Updating,
        ServiceDisabled,
        ServiceInvalid,
        Unknown
    }

    /**
     * Evaluated once at construction. For example, SERVICE_MISSING_PERMISSION gives
     * MissingOrMissingPermission, and any unlisted code gives Unknown.
     */
    val reason = when(errorCode) {
        SERVICE_VERSION_UPDATE_REQUIRED -> Reason.UpdateNeeded
        SERVICE_DISABLED -> Reason.ServiceDisabled
        SERVICE_INVALID -> Reason.ServiceInvalid
        SERVICE_MISSING, SERVICE_MISSING_PERMISSION -> Reason.MissingOrMissingPermission
        SERVICE_UPDATING -> Reason.Updating
        else -> Reason.Unknown
    }

    /**
     * Only an update of Google Play services that is in progress is worth retrying later.
     */
    fun wouldDeferredRetryWork() = reason == Reason.Updating

    fun showNotificationIfErrorUserResolvable(context: Context): Boolean {
        val googleApiInstance = GoogleApiAvailability.getInstance()
        // apply returns the original Boolean after the side effect, so callers learn whether the
        // notification was posted.
        return isErrorUserResolvable().apply {
            if (this) {
                googleApiInstance.showErrorNotification(context, errorCode)
            }
        }
    }

    /**
     * Also called by showNotificationIfErrorUserResolvable, so both use the same resolvability
     * check.
     */
    fun isErrorUserResolvable() =
            GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)
}
