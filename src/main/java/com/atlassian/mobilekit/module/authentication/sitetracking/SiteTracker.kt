/*
 * Contract for following site creation. getSiteCreationStatus streams SiteCreationStatus values
 * for an account remote id and a site. getTrackerCompletedNotifier signals completion as a
 * Completable, and dismissNotificationIfAnyForSite clears a site's notification. The companion
 * factory wires SiteTrackerImpl from the auth stream, signup use case, IO scheduler, network
 * manager, internal settings, job scheduler, notification service and context, so callers get the
 * interface type.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import android.content.Context
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import rx.Completable
import rx.Observable
import rx.Scheduler

internal interface SiteTracker {
    fun getSiteCreationStatus(accountRemoteId: String, site: AuthSite): Observable<SiteCreationStatus>

    fun getTrackerCompletedNotifier(): Completable

    fun dismissNotificationIfAnyForSite(site: AuthSite)

    companion object {
        fun getNewInstance(
            authInternal: Observable<AuthInternal>,
            signUpUseCase: SignUpUseCase,
            ioScheduler: Scheduler,
            networkManager: NetworkManager,
            authInternalSettings: AuthInternalSettings,
            jobScheduler: MobileKitScheduler,
            atlassianNotificationService: AtlassianNotificationService,
            context: Context
        ): SiteTracker = SiteTrackerImpl(authInternal, signUpUseCase, ioScheduler, networkManager, authInternalSettings, jobScheduler, atlassianNotificationService, context)
    }
}
