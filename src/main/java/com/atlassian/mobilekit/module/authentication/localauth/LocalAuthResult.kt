/*
 * Result codes for local authentication: success and cancel reuse Activity's result constants,
 * while failure and lockout use their own values.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Activity

class LocalAuthResult {
    companion object {
        const val RESULT_AUTHENTICATION_SUCCESS = Activity.RESULT_OK
        const val RESULT_AUTHENTICATION_CANCELED = Activity.RESULT_CANCELED

        const val RESULT_AUTHENTICATION_FAILED = 2002
        const val RESULT_AUTHENTICATION_ERROR_LOCKOUT = 2010
    }
}
