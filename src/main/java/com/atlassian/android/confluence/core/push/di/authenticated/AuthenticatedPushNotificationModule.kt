/*
 * Supplies Dagger bindings for push registration of a signed-in account. It builds the REST
 * registration client from the shared Retrofit builder. It then assembles the registration
 * provider from the account's remote id, the site's REST URL, the DAO, the token provider, the
 * unregister client factory, analytics and preferences. Bindings marked AccountScope are created
 * once per account component and then reused, while the unscoped ones are built again on each
 * injection. The token provider, cleaner and unregister factory that these bindings need come from
 * the unauthenticated module.
 */
package com.atlassian.android.confluence.core.push.di.authenticated

import android.app.Application

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.push.CurrentUserPushNotificationsRegisterUseCase
import com.atlassian.android.confluence.core.push.DefaultCurrentUserPushNotificationsRegisterUseCase
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationAnalytics
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationWorkScheduler
import com.atlassian.android.confluence.core.push.DefaultRegistrationServiceDelegate
import com.atlassian.android.confluence.core.push.PushRegistrationAnalytics
import com.atlassian.android.confluence.core.push.PushRegistrationWorkScheduler
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.register.DefaultRestPushNotificationClient
import com.atlassian.android.confluence.core.push.data.network.register.PushRegistrationApiInterface
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import com.atlassian.android.confluence.core.push.provider.DefaultRegistrationProvider
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner
import com.atlassian.android.confluence.core.push.provider.RegistrationProvider
import com.atlassian.android.confluence.core.push.provider.TokenProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
open class AuthenticatedPushNotificationModule {

    /**
     * Calls build() on the injected builder, so that builder must already carry a base URL, which
     * Retrofit requires. The created API interface lives inside the client for the account's
     * lifetime.
     */
    @Provides
    @AccountScope
    open fun providePushNotificationClient(retrofitBuilder: Retrofit.Builder): RestPushNotificationClient {
        val pushRegistrationApi = retrofitBuilder.build()
            .create(PushRegistrationApiInterface::class.java)
        return DefaultRestPushNotificationClient(pushRegistrationApi)
    }

    /**
     * Created from the Application rather than an Activity, and kept as one instance per account
     * component.
     */
    @Provides
    @AccountScope
    open fun providePushRegistrationScheduler(application: Application): PushRegistrationWorkScheduler =
        DefaultPushRegistrationWorkScheduler(application)

    /**
     * Unscoped, so each injection point gets a new use case. Each one wraps the same
     * account-scoped provider and a newly built cleaner, since the cleaner binding is also
     * unscoped.
     */
    @Provides
    open fun provideCurrentUserPushNotificationsRegisterUseCase(
        registrationProvider: RegistrationProvider,
        registrationCleaner: RegistrationCleaner
    ): CurrentUserPushNotificationsRegisterUseCase =
        DefaultCurrentUserPushNotificationsRegisterUseCase(registrationProvider, registrationCleaner)

    /**
     * The signed-in account is read once, when this binding is first requested, and its remoteId
     * is fixed into the provider. Because the binding is AccountScope, this instance never sees a
     * later change of signed-in account. Site.restUrl is likewise captured as a plain value at
     * that moment.
     */
    @Provides
    @AccountScope
    open fun providePushNotificationProvider(
        pushRegistrationEntityDao: PushRegistrationEntityDao,
        signedInAuthAccountProvider: SignedInAuthAccountProvider,
        tokenProvider: TokenProvider,
        restPushNotificationClient: RestPushNotificationClient,
        restPushUnregisterClientFactory: RestPushUnregisterClientFactory,
        pushRegistrationAnalytics: PushRegistrationAnalytics,
        site: Site,
        appPrefs: AppPrefs,
        siteConfig: SiteConfig
    ): RegistrationProvider = DefaultRegistrationProvider(
        signedInAuthAccountProvider.get().remoteId,
        pushRegistrationEntityDao,
        tokenProvider,
        restPushNotificationClient,
        restPushUnregisterClientFactory,
        pushRegistrationAnalytics,
        site.restUrl,
        appPrefs,
        siteConfig
    )

    /**
     * Forwards the interface to DefaultPushRegistrationAnalytics, which Dagger must be able to
     * construct itself. This binding adds no scope.
     */
    @Provides
    open fun providePushRegistrationAnalytics(impl: DefaultPushRegistrationAnalytics): PushRegistrationAnalytics = impl

    /**
     * Scoped here, so all consumers within one account share a single delegate, even though Dagger
     * constructs the implementation directly.
     */
    @Provides
    @AccountScope
    open fun provideRegistrationServiceDelegate(impl: DefaultRegistrationServiceDelegate): RegistrationServiceDelegate = impl
}
