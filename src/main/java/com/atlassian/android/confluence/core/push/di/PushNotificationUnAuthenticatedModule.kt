/*
 * Dagger bindings with no scope annotation, mapping the Firebase token provider, the
 * dirty-registration observer and the cleaning-worker scheduler interfaces to their Default
 * implementations. These types are unscoped here, so each injection gets a fresh instance unless
 * the implementation classes carry a scope of their own. Code must not depend on sharing state
 * through them.
 */
package com.atlassian.android.confluence.core.push.di

import com.atlassian.android.confluence.core.push.DefaultDirtyPushRegistrationCleaningWorkerScheduler
import com.atlassian.android.confluence.core.push.DefaultDirtyPushRegistrationsObserver
import com.atlassian.android.confluence.core.push.DirtyPushRegistrationCleaningWorkerScheduler
import com.atlassian.android.confluence.core.push.DirtyPushRegistrationsObserver
import com.atlassian.android.confluence.core.push.provider.DefaultFirebaseTokenProvider
import com.atlassian.android.confluence.core.push.provider.FirebaseTokenProvider

import dagger.Module
import dagger.Provides

@Module
class PushNotificationUnAuthenticatedModule {

    @Provides
    fun provideFirebaseTokenProvider(impl: DefaultFirebaseTokenProvider): FirebaseTokenProvider = impl

    @Provides
    fun provideDirtyPushRegistrationObserver(impl: DefaultDirtyPushRegistrationsObserver): DirtyPushRegistrationsObserver = impl

    @Provides
    fun provideDirtyRegistrationCleaningWorkerScheduler(
        impl: DefaultDirtyPushRegistrationCleaningWorkerScheduler
    ): DirtyPushRegistrationCleaningWorkerScheduler = impl
}
