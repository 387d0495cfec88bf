/*
 * Wires the restrictions screen for Dagger. It builds the Mobius loop factory from the updater and
 * a class-keyed map of effect handlers, registers the Load and Save handlers in that map, adds the
 * fragment to the fragment map, and binds the default provider and client. The loop comes back as
 * a function, so it is built only once the fragment supplies its view-effect consumer.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsFragment
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.DefaultPageRestrictionsClient
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.PageRestrictionsClient
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.DefaultPageRestrictionsProvider
import com.atlassian.android.confluence.core.feature.pagerestrictions.provider.PageRestrictionsProvider
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.DefaultRestrictionsUpdater
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEffectHandlerKey
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsState
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsViewEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.LoadRestrictionsEffectHandler
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.effecthandler.SaveRestrictionsEffectHandler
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

@Module
class RestrictionsModule {

    @Provides
    fun provideRestrictionsLoop(
        restrictionsUpdater: Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect>,
        effectHandlers: Map<Class<out RestrictionsEffect>, @JvmSuppressWildcards EffectHandler<out RestrictionsEffect, RestrictionsEvent>>,
        userTracker: ConnieUserTracker
    ): Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> =
        Function { viewEffectDispatcher ->
            // The tracker serves every analytics role of the handler
            val analyticsHandler = AnalyticsEffectHandler(
                userTracker,
                userTracker,
                userTracker,
                userTracker,
                CompositeEffectHandler(effectHandlers)
            )
            // The updater decides the state and effects, and effects go to the wrapper, which is
            // given the fragment's consumer, the RestrictionsViewEffect class and the analytics
            // handler.
            Mobius.loop(
                restrictionsUpdater,
                ViewEffectDispatchEffectHandler(viewEffectDispatcher, RestrictionsViewEffect::class.java, analyticsHandler)
            )
        }

    @Provides
    fun provideRestrictionsUpdater(impl: DefaultRestrictionsUpdater): Update<RestrictionsState, RestrictionsEvent, RestrictionsEffect> = impl

    @IntoMap
    @Provides
    @RestrictionsEffectHandlerKey(RestrictionsEffect.LoadRestriction::class)
    fun provideLoadRestrictionsEffectHandler(impl: LoadRestrictionsEffectHandler)
        : EffectHandler<out RestrictionsEffect, RestrictionsEvent> = impl

    @IntoMap
    @Provides
    @RestrictionsEffectHandlerKey(RestrictionsEffect.SaveRestriction::class)
    fun provideSaveRestrictionsEffectHandler(impl: SaveRestrictionsEffectHandler)
        : EffectHandler<out RestrictionsEffect, RestrictionsEvent> = impl

    @IntoMap
    @Provides
    @FragmentKey(RestrictionsFragment::class)
    fun provideRestrictionsFragment(impl: RestrictionsFragment): Fragment = impl

    @Provides
    fun providePageRestrictionsProvider(impl: DefaultPageRestrictionsProvider): PageRestrictionsProvider = impl

    @Provides
    fun providePageRestrictionsClient(impl: DefaultPageRestrictionsClient): PageRestrictionsClient = impl
}
