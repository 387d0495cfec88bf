/*
 * Reads and sets onboarding flags kept in an OnboardingStore, doing the reads on an IO dispatcher,
 * and lets callers suspend until onboarding finishes. A one-shot deferred releases all waiters.
 * Either markOnboardingComplete completes it, or a waiter completes it when it finds the device
 * flag already set in the store.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.onboarding.store.OnboardingStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AccountScope
class DefaultOnBoardingOnDeviceStatusProvider(
    private val store: OnboardingStore
) : OnBoardingOnDeviceStatusProvider,
    OnBoardingCompletionStatusUpdater {
    /**
     * A CompletableDeferred completes only once and ignores later complete calls, so waiters
     * resume a single time.
     */
    private val onboardingComplete = CompletableDeferred<Unit>()

    /**
     * Tests can swap this for another dispatcher so that store reads run on a dispatcher they
     * control.
     */
    @VisibleForTesting
    internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun onBoardingState(): OnBoardingState = withContext(ioDispatcher) {
        OnBoardingState(deviceOnBoarded = store.deviceOnBoarded, accountSiteOnBoarded = store.accountSiteOnBoarded)
    }

    override suspend fun isOnboardingComplete(): Boolean = withContext(ioDispatcher) {
        store.deviceOnBoarded
    }

    override suspend fun suspendUntilOnboardingComplete() {
        // Without this check, a device already marked onboarded in the store would wait until
        // markOnboardingComplete is called.
        if (isOnboardingComplete()) onboardingComplete.complete(Unit)
        onboardingComplete.await()
    }

    override fun markOnboardingComplete() {
        store.accountSiteOnBoarded = true
        store.deviceOnBoarded = true
        // The flags are written before the waiters are released, so a waiter that resumes reads
        // both flags as true.
        onboardingComplete.complete(Unit)
    }
}
