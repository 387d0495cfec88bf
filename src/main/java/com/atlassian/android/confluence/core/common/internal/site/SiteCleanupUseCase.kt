/*
 * Clears user data tied to the current site when switching sites: execute runs each injected
 * cleaner once, in a fixed sequence, with no return value or error handling of its own. The only
 * state it reads is the account's unique user id, used to drop that user's stored data, and
 * site-scoped work is cancelled last.
 */
package com.atlassian.android.confluence.core.common.internal.site

import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.db.UserClient
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.account.SiteScopedWorkTerminator
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase
import com.atlassian.android.confluence.core.notification.NotificationManager
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate

/**
 * Use case that should be called when changing site. It will clear/terminate all resources which are related to the
 * user on the currently selected site.
 */
class SiteCleanupUseCase(
    private val apolloHttpCache: ApolloHttpCache,
    private val fabricPrefs: FabricPrefs,
    private val clearCloudNotificationUseCase: ClearCloudNotificationUseCase,
    private val registrationServiceDelegate: RegistrationServiceDelegate,
    private val notificationManager: NotificationManager,
    private val siteCookieManager: SiteCookieManager,
    private val userClient: UserClient,
    private val account: ConnieAccount,
    private val feedbackModuleDelegate: FeedbackModuleDelegate,
    private val siteScopedWorkTerminator: SiteScopedWorkTerminator
) {

    /**
     * Steps run in order; an exception from any one skips the remaining ones, including cancelling
     * site-scoped work.
     */
    fun execute() {
        feedbackModuleDelegate.clearFeedbackAccount()
        apolloHttpCache.clear()
        fabricPrefs.clear()
        // UseCase.None passes no parameters to the notification-clearing use case.
        clearCloudNotificationUseCase.execute(UseCase.None)
        registrationServiceDelegate.unregister()
        notificationManager.unSubscribeAllSubscriptions()
        siteCookieManager.clearCookies()
        // The current account's unique user id chooses whose stored data is dropped.
        userClient.dropUserData(account.uniqueUserId)

        siteScopedWorkTerminator.cancelSiteScopedWork()
    }
}
