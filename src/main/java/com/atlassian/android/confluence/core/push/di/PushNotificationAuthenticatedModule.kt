/*
 * Dagger bindings for push registration inside the account scope, mostly mapping each interface to
 * its Default implementation. Every binding is marked @AccountScope, so each account component
 * creates one instance per binding and every consumer in that component shares it: the REST
 * client, provider, coordinator, use cases and worker scheduler. Only the REST client is built by
 * hand. It finishes the injected Retrofit.Builder and creates a PushRegistrationApiInterface proxy
 * from it.
 */
package com.atlassian.android.confluence.core.push.di

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.push.DefaultPushRegistrationWorkerScheduler
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler
import com.atlassian.android.confluence.core.push.data.network.register.DefaultRestPushNotificationClient
import com.atlassian.android.confluence.core.push.data.network.register.PushRegistrationApiInterface
import com.atlassian.android.confluence.core.push.data.network.register.RestPushNotificationClient
import com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.DefaultPushRegistrationProvider
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.PushRegistrationProvider
import com.atlassian.android.confluence.core.push.usecase.DefaultPusRegistrationOnStartupUseCase
import com.atlassian.android.confluence.core.push.usecase.DefaultPushRegistrationOnTokenChangeUseCase
import com.atlassian.android.confluence.core.push.usecase.DefaultPushUnregistrationOnSiteClosureUseCase
import com.atlassian.android.confluence.core.push.usecase.PushRegistrationOnStartupUseCase
import com.atlassian.android.confluence.core.push.usecase.PushRegistrationOnTokenChangeUseCase
import com.atlassian.android.confluence.core.push.usecase.PushUnregistrationOnSiteClosureUseCase

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class PushNotificationAuthenticatedModule {

    /**
     * build() throws if the injected builder has no base URL. The built Retrofit and its proxy are
     * created once, then cached for the account scope.
     */
    @Provides
    @AccountScope
    fun providePushNotificationClient(retrofitBuilder: Retrofit.Builder): RestPushNotificationClient =
        DefaultRestPushNotificationClient(retrofitBuilder.build().create(PushRegistrationApiInterface::class.java))

    @Provides
    @AccountScope
    fun providePushRegistrationProvider(impl: DefaultPushRegistrationProvider): PushRegistrationProvider = impl

    /**
     * This binds PushRegistrationCoordinator. Dagger keys bindings on the return type, not on the
     * method name.
     */
    @Provides
    @AccountScope
    fun providePushRegistrationMigrator(
        impl: DefaultPushRegistrationCoordinator
    ): PushRegistrationCoordinator = impl

    @Provides
    @AccountScope
    fun providePushRegistrationOnTokenChangeUseCase(
        impl: DefaultPushRegistrationOnTokenChangeUseCase
    ): PushRegistrationOnTokenChangeUseCase = impl

    @Provides
    @AccountScope
    fun providePushRegistrationOnStartupUseCase(
        impl: DefaultPusRegistrationOnStartupUseCase
    ): PushRegistrationOnStartupUseCase = impl

    /**
     * Consumers that inject PushRegistrationWorkerScheduler within one account all get this same
     * DefaultPushRegistrationWorkerScheduler instance.
     */
    @Provides
    @AccountScope
    fun providePushRegistrationWorkerScheduler(
        impl: DefaultPushRegistrationWorkerScheduler
    ): PushRegistrationWorkerScheduler = impl

    @Provides
    @AccountScope
    fun providePushUnRegistrationOnSiteClosureUseCase(
        impl: DefaultPushUnregistrationOnSiteClosureUseCase
    ): PushUnregistrationOnSiteClosureUseCase = impl
}
