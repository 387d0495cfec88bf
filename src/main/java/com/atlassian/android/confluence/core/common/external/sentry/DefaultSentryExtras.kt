/*
 * Attaches build and device extras to Sentry once, on construction, and manages the reported user
 * through the global Sentry API, so every instance writes shared process-wide state.
 */
package com.atlassian.android.confluence.core.common.external.sentry

import android.content.Context
import com.atlassian.android.confluence.core.common.internal.site.Site
import io.sentry.Sentry
import io.sentry.protocol.User

/**
 * Logs extra information to our Sentry client
 */
internal class DefaultSentryExtras(context: Context) : SentryExtras {

    init {
        logGitSha()
        logPlayServicesVersion(context)
    }

    private fun logPlayServicesVersion(context: Context) =
        logPlayServicesVersionName(retrievePlayServicesVersionName(context.packageManager))

    private fun logPlayServicesVersionName(versionName: String) =
        Sentry.setExtra("GOOGLE_PLAY_SERVICES_VERSION", versionName)

    private fun logGitSha() =
        Sentry.setExtra("GIT_SHA", "3a5280685")

    override fun setUser(aaid: String, site: Site) {
        val user = User().apply {
            id = aaid
            // The given aaid becomes the user id, and the site's cloudId goes in the extra user
            // fields; each call replaces the previous user.
            others = mapOf("cloudId" to site.cloudId)
        }
        Sentry.setUser(user)
    }

    override fun clearUser() {
        Sentry.setUser(null)
    }
}
