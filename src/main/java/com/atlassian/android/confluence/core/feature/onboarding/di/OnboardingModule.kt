/*
 * Binds the onboarding store, the on-device status provider, the two network clients and a
 * random-generator supplier to their implementations for Dagger.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSpacesCountClient
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesClient
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesMixedFlavorsClient
import com.atlassian.android.confluence.core.feature.onboarding.network.ApolloSuggestedSpacesSingleFlavorClient
import com.atlassian.android.confluence.core.feature.onboarding.network.SpacesCountClient
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesClient
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesMixedFlavorsClient
import com.atlassian.android.confluence.core.feature.onboarding.network.SuggestedSpacesSingleFlavorClient
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider
import com.atlassian.android.confluence.core.feature.onboarding.store.OnboardingStore
import com.atlassian.android.confluence.core.feature.onboarding.store.PrefsOnboardingStore
import dagger.Module
import dagger.Provides

import kotlin.random.Random

@Module
open class OnboardingModule {

    /**
     * AccountScope keeps one returned instance per account component, and OnboardingInternalModule
     * binds the same implementation class as the completion-status updater.
     */
    @Provides
    @AccountScope
    open fun provideOnboardingOnDeviceStatusProvider(
        impl: DefaultOnBoardingOnDeviceStatusProvider
    ): OnBoardingOnDeviceStatusProvider = impl

    /**
     * The store is scoped the same way, so every injection within one account component receives
     * the same PrefsOnboardingStore.
     */
    @Provides
    @AccountScope
    open fun provideStore(impl: PrefsOnboardingStore): OnboardingStore = impl

    @Provides
    open fun provideSpacesCountClient(impl: ApolloSpacesCountClient): SpacesCountClient = impl

    @Provides
    open fun provideSuggestedSpacesClient(impl: ApolloSuggestedSpacesClient): SuggestedSpacesClient = impl

    @Provides
    open fun provideSuggestedSpacesSingleFlavorClient(
        impl: ApolloSuggestedSpacesSingleFlavorClient
    ): SuggestedSpacesSingleFlavorClient = impl

    @Provides
    open fun provideSuggestedSpacesMultipleFlavorsClient(
        impl: ApolloSuggestedSpacesMixedFlavorsClient
    ): SuggestedSpacesMixedFlavorsClient = impl

    /**
     * The supplier always returns kotlin.random.Random's companion object, the default generator,
     * so each call yields that same shared instance rather than a new or seeded one.
     */
    @Provides
    @AccountScope
    open fun randomMaker(): () -> Random = { Random }
}
