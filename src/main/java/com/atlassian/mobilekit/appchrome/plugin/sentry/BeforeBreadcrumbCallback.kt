/*
 * Passes the "url" data of each Sentry breadcrumb through the configured URL sanitizer and returns
 * the breadcrumb.
 */
package com.atlassian.mobilekit.appchrome.plugin.sentry

import com.atlassian.android.confluence.MobilekitConfiguration
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.SentryOptions

class BeforeBreadcrumbCallback(
    private val mobilekitConfiguration: MobilekitConfiguration
) : SentryOptions.BeforeBreadcrumbCallback {
    override fun execute(breadcrumb: Breadcrumb, hint: Hint): Breadcrumb? {
        (breadcrumb.getData("url") as? String)?.let {
            breadcrumb.setData("url", mobilekitConfiguration.urlSanitizer.sanitize(it))
        }
        return breadcrumb
    }
}
