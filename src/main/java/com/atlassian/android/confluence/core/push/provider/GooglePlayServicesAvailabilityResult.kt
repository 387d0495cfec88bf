/*
 * Turns a Google Play services status code into a typed availability result.
 */
package com.atlassian.android.confluence.core.push.provider

import com.google.android.gms.common.ConnectionResult

/**
 * Class representation of the result code of [GoogleApiAvailability.isGooglePlayServicesAvailable].
 */
sealed class GooglePlayServicesAvailabilityResult {
    companion object {
        fun resultFrom(code: Int): GooglePlayServicesAvailabilityResult =
            when (code) {
                // Only SUCCESS counts as Available; every other code becomes Unavailable and keeps
                // the raw code.
                ConnectionResult.SUCCESS -> Available
                else -> Unavailable(code)
            }
    }
}
