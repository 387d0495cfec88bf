/*
 * Defines the auth module's notification kinds as a closed set: one marks a site-ready
 * notification and reads the site URL from its Bundle, the other marks everything else.
 */
package com.atlassian.mobilekit.module.authentication.authnotification

import android.os.Bundle

import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

sealed class AuthNotificationType: AtlassianNotificationType {
    object SiteIsReadyNotification: AuthNotificationType() {
        override val typeId = "SiteIsReadyNotification"

        internal const val SITE_IS_READY_NOTIFICATION_URL_KEY = "SITE_IS_READY_NOTIFICATION_URL_KEY"

        /**
         * Reads the URL stored under the key above; the !! throws a NullPointerException when the
         * key is absent or holds null.
         */
        fun getSiteIsReadyUrl(bundle: Bundle): String =
            bundle.getString(SITE_IS_READY_NOTIFICATION_URL_KEY)!!
    }

    object NotAnAuthNotification: AuthNotificationType() {
        override val typeId = "NotAnAuthNotification"
    }
}
