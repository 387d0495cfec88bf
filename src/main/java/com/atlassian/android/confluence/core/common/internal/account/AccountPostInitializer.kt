/*
 * Runs the post-login setup steps in a fixed order. It first stores an account row and a user
 * record keyed by ConnieAccount.uniqueUserId, then starts login enforcement, analytics, push
 * registration, a background fetch, the purge of expired data, feedback and Sentry identity,
 * notification channels, a profile update and a site settings preload. Any exception stops the
 * remaining steps, logs the exception's class, logs the user out as Canceled and is rethrown.
 */
package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.core.common.analytics.SessionBasedAnalyticsTracker
import com.atlassian.android.confluence.core.common.db.UserClient
import com.atlassian.android.confluence.core.common.db.expiration.UserExpiredDatabasePurger
import com.atlassian.android.confluence.core.common.external.sentry.SentryExtras
import com.atlassian.android.confluence.core.common.internal.account.data.db.AccountClient
import com.atlassian.android.confluence.core.common.internal.account.data.db.DbAccount
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.user.worker.FetchUserContextWorkScheduler
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Runs the account setup steps after login; on any failure the user is logged out.
 */
class AccountPostInitializer(
    private val sessionTracker: SessionBasedAnalyticsTracker,
    private val registrationServiceDelegate: RegistrationServiceDelegate,
    private val fetchUserContextWorkScheduler: FetchUserContextWorkScheduler,
    private val userExpiredDatabasePurger: UserExpiredDatabasePurger,
    private val feedbackModuleDelegate: FeedbackModuleDelegate,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val site: Site,
    private val channelHelper: ChannelHelper,
    private val authAccountProfileUpdater: AuthAccountProfileUpdater,
    private val accountInitializedAnalyticsTracker: AccountInitializedAnalyticsTracker,
    private val connieAccount: ConnieAccount,
    private val sentryExtras: SentryExtras,
    private val logoutUseCase: LogoutUseCase,
    private val enforceLoginAccountHelper: EnforceLoginAccountHelper,
    private val accountClient: AccountClient,
    private val userClient: UserClient,
    private val siteSettingsProvider: SiteSettingsProvider
) {
    /**
     * The steps run one after another on the calling thread, so a throw in one skips every step
     * after it; for example, a registration failure skips fetch scheduling, the purge and all
     * later steps.
     */
    fun init() {
        try {
            // Both writes use uniqueUserId; for example, remoteId "r1" and localAuthId "a1" give
            // "r1$a1".
            accountClient.writeAccounts(DbAccount(connieAccount.uniqueUserId))
            userClient.createNewUser(connieAccount.uniqueUserId)
            enforceLoginAccountHelper.init()
            sessionTracker.trackUserAuthenticated()
            registrationServiceDelegate.register()
            fetchUserContextWorkScheduler.scheduleFetchUserContext()
            userExpiredDatabasePurger.purgeAllExpired()
            feedbackModuleDelegate.setFeedbackAccount(site, signedInAuthAccountProvider)
            // Unlike the feedback step, which receives the provider itself, Sentry gets the remote
            // id read right now from signedInAuthAccountProvider.get().
            sentryExtras.setUser(signedInAuthAccountProvider.get().remoteId, site)
            channelHelper.onUserLogin(connieAccount, site)
            authAccountProfileUpdater.updateProfile()
            accountInitializedAnalyticsTracker.logAccountInitializedEvent()
            siteSettingsProvider.preload()
        } catch (e: Exception) {
            // A new Throwable supplies a stack trace of this catch site, and only the exception's
            // class goes into the message, not its text.
            Sawyer.safe.wtf("AccountInitializer", Throwable(), "Unexpected error of type ${e::class.java} occurred during account initialization")
            // Logout happens before the rethrow, so the caller receives the exception only after
            // the user has been logged out as Canceled.
            logoutUseCase.execute(UserLogoutType.Canceled)
            // Rethrowing lets the caller of init see the original failure; if
            // logoutUseCase.execute throws instead, that exception replaces e.
            throw e
        }
    }
}
