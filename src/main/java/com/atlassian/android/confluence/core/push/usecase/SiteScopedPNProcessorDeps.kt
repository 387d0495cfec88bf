/*
 * Carries the site-level dependencies for validating and presenting an incoming push notification,
 * alongside the app-scoped set.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.PushNotificationPresenter
import com.atlassian.android.confluence.core.push.PushNotificationValidator
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Like the other per-site holders, it exposes every dependency as a read-only val, so the set
 * cannot change after construction.
 */
class SiteScopedPNProcessorDeps(
    val appScopedDeps: AppScopedPNProcessorDeps,
    val site: Site,
    val pnValidator: PushNotificationValidator,
    @SiteCoroutineScope
    val coroutineScope: CoroutineScope,
    @Io val dispatcher: CoroutineDispatcher,
    val pnPresenter: PushNotificationPresenter
)
