/*
 * Clears per-account state at logout by calling each cleaner in turn on the calling thread. The
 * steps stop enforced-login handling and scheduled work, and unregister push and server
 * subscriptions. They also reset engagement, feedback and notification state, drop the account's
 * stored data, and wipe caches, preferences, the Sentry user, the media session store and webview
 * cookies. Only the call order below is enforced here. No step is wrapped in a try, so an
 * exception from any cleaner stops every later step.
 */
package com.atlassian.android.confluence.core.common.internal.account

import android.annotation.SuppressLint
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker
import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.common.db.UserClient
import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionStore
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.internal.preferences.ConniePreferenceKeys
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper
import com.atlassian.android.confluence.core.feature.notification.usecase.ClearCloudNotificationUseCase
import com.atlassian.android.confluence.core.notification.NotificationManager
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.engagekit.EngageKit

/**
 * Responsible for all post-account logout tasks
 */

@SuppressLint("CheckResult")
class DefaultAccountLogoutCleaner(
    private val registrationServiceDelegate: RegistrationServiceDelegate,
    private val appPrefs: AppPrefs,
    private val notificationManager: NotificationManager,
    private val sessionTracker: SessionBasedAnalyticsTracker,
    private val engageKit: EngageKit,
    private val channelHelper: ChannelHelper,
    private val account: ConnieAccount,
    private val feedbackModuleDelegate: FeedbackModuleDelegate,
    private val applicationScopeDisposable: ApplicationScopedDisposable,
    private val userClient: UserClient,
    private val authenticatedRoomCleaner: AuthenticatedRoomCleaner,
    private val apolloHttpCache: ApolloHttpCache,
    private val accountScopedWork: AccountScopedWork,
    private val fabricPrefs: FabricPrefs,
    private val clearCloudNotificationUseCase: ClearCloudNotificationUseCase,
    private val sentryExtras: SentryExtras,
    @MediaSessionStore private val preferenceStore: PreferenceStore,
    private val siteCookieManager: SiteCookieManager,
    private val enforceLoginAccountHelper: EnforceLoginAccountHelper
) : AccountLogoutCleaner {

    override fun cleanupOnLogout() {
        enforceLoginAccountHelper.tearDown()

        // UseCase.None is passed because this use case takes no input.
        clearCloudNotificationUseCase.execute(UseCase.None)

        // Work Manager jobs
        accountScopedWork.cancelAccountScopedWork()
        // Clears the application-scoped disposable holder together with the cancelled jobs, so Rx
        // work tied to the old account is not kept around.
        applicationScopeDisposable.clear()

        // Unregister from push service
        registrationServiceDelegate.unregister()

        // Unregister from server subscription
        notificationManager.unSubscribeAllSubscriptions()

        // Engage
        sessionTracker.trackUserUnauthenticated()
        engageKit.cleanup()
        feedbackModuleDelegate.clearFeedbackAccount()

        // Notification-related preferences
        with(ConniePreferenceKeys) {
            // Only these two notification keys are removed, and every other app preference
            // survives logout.
            appPrefs.remove(lastNotificationTimeKey)
            appPrefs.remove(pageWatchConfirmFromCommentKey)
        }

        // Channels
        channelHelper.onUserLogout(account)

        // Data
        userClient.dropUserData(account.uniqueUserId)
        // Runs after the user's data is dropped by uniqueUserId. Any returned result is ignored
        // here, which the class-level CheckResult suppression permits.
        authenticatedRoomCleaner.clearDatabaseAsync()

        // Network
        apolloHttpCache.clear()

        // The fabric preferences are cleared as a whole, not filtered by this account.
        fabricPrefs.clear()

        // Sentry
        sentryExtras.clearUser()

        // Media Session storage
        preferenceStore.removeAll()
        // clear webview cookie
        siteCookieManager.clearCookies()
    }
}
