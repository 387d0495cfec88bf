/*
 * Provides push bindings that need no signed-in account: the token provider, the registration
 * cleaner and the factory for unregister clients. The account-scoped module consumes all three.
 * None of these bindings is scoped, so each injection builds fresh instances.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated

import android.app.Application

import com.atlassian.android.confluence.core.common.network.qualifier.Unauthenticated
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate
import com.atlassian.android.confluence.core.push.PushExperienceDelegate
import com.atlassian.android.confluence.core.push.data.db.PushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.unregister.DefaultRestPushUnregisterClientFactory
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import com.atlassian.android.confluence.core.push.provider.DefaultRegistrationCleaner
import com.atlassian.android.confluence.core.push.provider.FcmTokenProvider
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner
import com.atlassian.android.confluence.core.push.provider.TokenProvider

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import okhttp3.OkHttpClient

@Module
open class PushNotificationModule {

    /**
     * Built from the Application, so token lookup does not depend on an Activity.
     */
    @Provides
    open fun provideTokenProvider(
        application: Application
    ): TokenProvider = FcmTokenProvider(application)

    /**
     * The cleaner receives the unregister factory from this module. Its unregister calls therefore
     * go through clients derived from the unauthenticated OkHttpClient.
     */
    @Provides
    open fun providePushNotificationCleaner(
        pushRegistrationEntityDao: PushRegistrationEntityDao,
        restPushUnregisterClientFactory: RestPushUnregisterClientFactory
    ): RegistrationCleaner = DefaultRegistrationCleaner(pushRegistrationEntityDao, restPushUnregisterClientFactory)

    /**
     * newBuilder() gives a builder that copies the unauthenticated client's settings and shares
     * its connection pool. The factory can then build per-site clients without changing the shared
     * client. The Io scheduler is handed over alongside it.
     */
    @Provides
    open fun provideRestPushUnregisterClientFactory(
        @Unauthenticated okHttpClient: OkHttpClient,
        @Io ioScheduler: Scheduler
    ): RestPushUnregisterClientFactory =
        DefaultRestPushUnregisterClientFactory(okHttpClient.newBuilder(), ioScheduler)

    @Provides
    open fun providePushExperienceDelegate(
        impl: DefaultPushExperienceDelegate
    ): PushExperienceDelegate = impl
}
