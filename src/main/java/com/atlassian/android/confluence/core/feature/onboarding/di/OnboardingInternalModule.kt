/*
 * Wires the onboarding screens and their Suggested Spaces state loop into Dagger. Three fragments
 * go into a fragment map keyed by class. Two effect handlers go into a map keyed by the
 * SuggestedSpacesEffect subclass each one serves. That handler map, the bound Update and the user
 * tracker meet in provideSuggestedSpacesLoopBuilder, which returns a function that builds a
 * MobiusLoop.Factory once it is given a view-effect consumer. The other methods bind interfaces to
 * their default implementations, one of them held once per account scope, and provide a scoped
 * table of description makers.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.onboarding.loading.OnBoardingLoadingFragment
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultFavAndWatchSpaceProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultOnBoardingOnDeviceStatusProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.DefaultUserTypeProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.FavAndWatchSpaceProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingCompletionStatusUpdater
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingUserTypeProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.DefaultSuggestedSpacesProvider
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.MixedFlavors
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SingleFlavor
import com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces.SuggestedSpacesProvider
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.SuggestedSpacesFragment
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionChooser
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionMakers
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RandomDescriptionChooser
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.RecentCommenterDescriptionChooser
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.DefaultSuggestedSpacesUpdater
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.OnBoardingEffectHandlerKey
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.FavAndWatchSpaceEffectHandler
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.effecthandler.LoadSuggestedSpacesEffectHandler
import com.atlassian.android.confluence.core.feature.onboarding.welcome.WelcomeFragment
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.jvm.functions.Function1

/**
 * The class and every method are open, so a subclass can override any single binding.
 */
@Module
internal open class OnboardingInternalModule {

    @Provides
    @IntoMap
    @FragmentKey(WelcomeFragment::class)
    open fun provideWelcomeFragment(impl: WelcomeFragment): Fragment = impl

    @Provides
    @IntoMap
    @FragmentKey(OnBoardingLoadingFragment::class)
    open fun provideOnBoardingFragment(impl: OnBoardingLoadingFragment): Fragment = impl

    @Provides
    @IntoMap
    @FragmentKey(SuggestedSpacesFragment::class)
    open fun provideSuggestedSpacesFragment(impl: SuggestedSpacesFragment): Fragment = impl

    @Provides
    open fun provideOnBoardingUserTypeProvider(impl: DefaultUserTypeProvider): OnBoardingUserTypeProvider = impl

    /**
     * This handler is registered under the FavAndWatchSpace effect class and becomes part of the
     * map handed to CompositeEffectHandler in provideSuggestedSpacesLoopBuilder. The out variance
     * lets handlers for narrower effect types share one map value type.
     */
    @Provides
    @IntoMap
    @OnBoardingEffectHandlerKey(SuggestedSpacesEffect.FavAndWatchSpace::class)
    open fun provideFavAndWatchSpacesEffectHandler(
        impl: FavAndWatchSpaceEffectHandler
    ): EffectHandler<out SuggestedSpacesEffect, SuggestedSpacesEvent> = impl

    /**
     * This entry sits in the same map under LoadSuggestedSpaces, and an effect handler reaches the
     * composite only through an entry like this one.
     */
    @Provides
    @IntoMap
    @OnBoardingEffectHandlerKey(SuggestedSpacesEffect.LoadSuggestedSpaces::class)
    open fun provideLoadSuggestedSpacesEffectHandler(
        impl: LoadSuggestedSpacesEffectHandler
    ): EffectHandler<out SuggestedSpacesEffect, SuggestedSpacesEvent> = impl

    /**
     * This is the single Update fed to Mobius.loop below, so state transitions come from
     * DefaultSuggestedSpacesUpdater.
     */
    @Provides
    open fun provideSuggestedSpacesUpdater(
        impl: DefaultSuggestedSpacesUpdater
    ): Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect> = impl

    /**
     * Because the method is scoped, Dagger keeps the first instance returned here for the life of
     * the account-scoped component. OnboardingModule binds the same implementation class as
     * OnBoardingOnDeviceStatusProvider.
     */
    @Provides
    @AccountScope
    open fun provideOnBoardingCompletionStatusUpdater(
        impl: DefaultOnBoardingOnDeviceStatusProvider
    ): OnBoardingCompletionStatusUpdater = impl

    @Provides
    open fun provideSuggestedSpacesProvider(impl: DefaultSuggestedSpacesProvider): SuggestedSpacesProvider = impl

    @Provides
    open fun provideFavAndWatchProvider(impl: DefaultFavAndWatchSpaceProvider): FavAndWatchSpaceProvider = impl

    @Provides
    @MixedFlavors
    open fun provideRandomDescriptionChooserFactory(
        impl: RandomDescriptionChooser
    ): DescriptionChooser = impl

    @Provides
    @SingleFlavor
    open fun provideSingleDescriptionChooserFactory(
        impl: RecentCommenterDescriptionChooser
    ): DescriptionChooser = impl

    @Provides
    open fun provideSuggestedSpacesLoopBuilder(
        onBoardingUpdater: Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>,
        effectHandlers: @JvmSuppressWildcards Map<Class<out SuggestedSpacesEffect>, EffectHandler<out SuggestedSpacesEffect, SuggestedSpacesEvent>>,
        userTracker: ConnieUserTracker
    ): Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> {
        // Effects pass through a nested chain. ViewEffectDispatchEffectHandler gets the consumer
        // and SuggestedSpacesViewEffect's class and wraps AnalyticsEffectHandler, which gets the
        // tracker in four positions and wraps CompositeEffectHandler over the handler map. The
        // cast only drops the wildcard types and checks nothing at runtime, since generics are
        // erased. The builder that Mobius.loop returns serves as the Factory.
        return Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> { viewEffectDispatcher ->
            Mobius.loop(onBoardingUpdater,
                ViewEffectDispatchEffectHandler(
                    viewEffectDispatcher,
                    SuggestedSpacesViewEffect::class.java,
                    AnalyticsEffectHandler(
                        userTracker,
                        userTracker,
                        userTracker,
                        userTracker,
                        CompositeEffectHandler(effectHandlers)
                    )
                )
            )
        }
    }

    /**
     * The map holds five makers, one per Description subclass, each a function reference from
     * DescriptionInfo to Description, and mapOf keeps this insertion order when iterated. Being
     * AccountScope, the map is built once per account component.
     */
    @Provides
    @AccountScope
    open fun descriptionMakers(): Map<Class<out Description>, (DescriptionInfo) -> Description?> = mapOf(
        Description.TotalWatchers::class.java to DescriptionMakers::makeTotalWatchersDescription,
        Description.TotalCommenters::class.java to DescriptionMakers::makeTotalCommentersDescription,
        Description.RecentCommenters::class.java to DescriptionMakers::makeRecentCommentersDescription,
        Description.TotalPageUpdatesSinceLast7Days::class.java to DescriptionMakers::makeTotalPageUpdatesSinceLast7DaysDescription,
        Description.TotalCurrentPages::class.java to DescriptionMakers::makeTotalCurrentPagesDescription
    )

}
