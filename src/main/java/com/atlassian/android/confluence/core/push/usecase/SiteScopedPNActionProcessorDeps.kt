/*
 * Bundles what handling a push notification action for one site needs into a single holder: the
 * app-scoped dependencies plus the site, its coroutine scope, an IO dispatcher and the
 * notification manager, group id, pending-intent and action-executing collaborators.
 */
package com.atlassian.android.confluence.core.push.usecase

import androidx.core.app.NotificationManagerCompat
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.PushNotificationActionExecutor
import com.atlassian.android.confluence.core.push.provider.PNActionExecutingServicePendingIntentProvider
import com.atlassian.android.confluence.core.push.provider.PNGroupIdProvider
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A plain class rather than a data class, so it has no generated equality or copy, and each
 * property is a read-only val fixed by the constructor.
 */
class SiteScopedPNActionProcessorDeps(
    val appScopedDeps: AppScopedPNActionProcessorDeps,
    val site: Site,
    @SiteCoroutineScope
    val coroutineScope: CoroutineScope,
    @Io val dispatcher: CoroutineDispatcher,
    val notificationManager: NotificationManagerCompat,
    val groupIdProvider: PNGroupIdProvider,
    val actionIntentProvider: PNActionExecutingServicePendingIntentProvider,
    val pnActionExecutor: PushNotificationActionExecutor
)
