package com.atlassian.android.confluence.core.push.provider

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Provides the FCM token when asked.
 */
interface FirebaseTokenProvider {
    /**
     * Retrieves the token whenever it is called.
     *
     * @return a [FirebaseTokenResult]
     */
    suspend fun retrieveToken(): FirebaseTokenResult
}

/**
 * Any code other than ConnectionResult.SUCCESS becomes Unavailable carrying that code. The
 * process-wide GoogleApiAvailability instance is used.
 */
internal fun Context.checkIfGooglePlayServicesAvailable(): GooglePlayServicesAvailabilityResult {
    val code = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(this)
    return GooglePlayServicesAvailabilityResult.resultFrom(code)
}
