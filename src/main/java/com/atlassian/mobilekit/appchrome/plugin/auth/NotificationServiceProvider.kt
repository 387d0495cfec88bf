/*
 * Builds one `DefaultAtlassianNotificationService` when the provider is created, passing the
 * application context and the notification icon resource from the configuration, and exposes that
 * single instance.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService

class NotificationServiceProvider(
    context: Application,
    configuration: MobilekitConfiguration
) : Provider<AtlassianNotificationService> {

    override val provided: AtlassianNotificationService =
        DefaultAtlassianNotificationService(
            context,
            configuration.icNotificationResId
        )
}
