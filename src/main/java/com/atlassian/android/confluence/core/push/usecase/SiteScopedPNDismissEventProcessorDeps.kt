/*
 * Groups the dependencies for processing a dismissed push notification within one site: the
 * app-scoped set, the site, a site coroutine scope with an IO dispatcher, a pending-intent
 * provider and the dismiss event handler.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.PushNotificationDismissedEventHandler
import com.atlassian.android.confluence.core.push.provider.PNDismissEventHandlingReceiverPendingIntentProvider
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no logic; all properties are read-only vals set once at construction.
 */
class SiteScopedPNDismissEventProcessorDeps(
    val appScopedDeps: AppScopedPNDismissEventProcessorDeps,
    val site: Site,
    @SiteCoroutineScope
    val coroutineScope: CoroutineScope,
    @Io val dispatcher: CoroutineDispatcher,
    val intentProvider: PNDismissEventHandlingReceiverPendingIntentProvider,
    val dismissEventHandler: PushNotificationDismissedEventHandler
)
