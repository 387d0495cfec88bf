/*
 * Declares how to track whether a site is being joined and how to clear that site's notification.
 * A factory builds JoinableSiteTrackerImpl from the supplied auth stream, login use case, IO
 * scheduler, network manager, settings, job scheduler, notification service, context and config.
 * For a remote id and site, getSiteJoiningStatus returns a pair of a Boolean and an Observable of
 * SiteJoiningStatus. getJoinableSiteCompletedNotifier returns a Completable. The interface is
 * internal, so only code in the same module can use it.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.content.Context
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import rx.Completable
import rx.Observable
import rx.Scheduler

internal interface JoinableSiteTracker {
    fun getSiteJoiningStatus(remoteId: String, site: AuthSite): Pair<Boolean, Observable<SiteJoiningStatus>>

    fun dismissNotificationIfAnyForSite(site: AuthSite)

    fun getJoinableSiteCompletedNotifier(): Completable

    companion object {
        fun getNewInstance(
            authInternal: Observable<AuthInternal>,
            loginUseCase: LoginUseCase,
            ioScheduler: Scheduler,
            networkManager: NetworkManager,
            authInternalSettings: AuthInternalSettings,
            jobScheduler: MobileKitScheduler,
            atlassianNotificationService: AtlassianNotificationService,
            context: Context,
            authConfig: AuthConfig
        ): JoinableSiteTracker = JoinableSiteTrackerImpl(authInternal, loginUseCase, ioScheduler, networkManager, authInternalSettings, jobScheduler, atlassianNotificationService, context, authConfig)
    }
}
