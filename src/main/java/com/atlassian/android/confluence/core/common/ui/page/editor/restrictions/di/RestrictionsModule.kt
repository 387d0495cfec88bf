/*
 * Wires the restrictions screen's Mobius loop for Dagger. It provides the updater, and two effect
 * handlers that go into a map keyed by effect class. It also provides a function that turns a
 * view-effect consumer into a loop factory. Inside that loop, effects go to a
 * ViewEffectDispatchEffectHandler built with the consumer and RestrictionsViewEffect. That handler
 * wraps an AnalyticsEffectHandler, which wraps a CompositeEffectHandler over the map.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsFragment
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffect
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEffectHandlerKey
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsEvent
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsState
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsUpdater
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.RestrictionsViewEffect
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.effecthandler.LoadRestrictionsEffectHandler
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state.effecthandler.SaveRestrictionsEffectHandler
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * The class and its provider methods are open, so a subclass can override any single provider.
 */
@Module
open class RestrictionsModule {

    /**
     * RestrictionsUpdater becomes the loop's update function and gets the signed-in account
     * provider.
     */
    @Provides
    open fun provideRestrictionsUpdater(accountProvider: SignedInAuthAccountProvider): RestrictionsUpdater =
            RestrictionsUpdater(accountProvider)

    /**
     * Building the loop factory waits until a caller supplies the consumer that view effects are
     * sent to.
     */
    @Provides
    open fun provideRestrictionsLoop(
            restrictionsUpdater: RestrictionsUpdater,
            effectHandlers: @JvmSuppressWildcards Map<Class<out RestrictionsEffect>, EffectHandler<out RestrictionsEffect, RestrictionsEvent>>,
            userTracker: ConnieUserTracker
    ): Function<Consumer<RestrictionsViewEffect>, MobiusLoop.Factory<RestrictionsState, RestrictionsEvent, RestrictionsEffect>> =
            Function { consumer ->
                Mobius.loop(
                        restrictionsUpdater,
                        ViewEffectDispatchEffectHandler(
                                consumer,
                                RestrictionsViewEffect::class.java,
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

    /**
     * Adds the load handler to the effect-handler map, keyed by the LoadRestriction effect class.
     * Each new effect type needs its own entry like this one.
     */
    @Provides
    @IntoMap
    @RestrictionsEffectHandlerKey(RestrictionsEffect.LoadRestriction::class)
    open fun provideLoadRestrictionsEffectHandler(impl: LoadRestrictionsEffectHandler): EffectHandler<out RestrictionsEffect,
            RestrictionsEvent> = impl

    /**
     * Adds the save handler to the same map, keyed by the SaveRestriction effect class.
     */
    @Provides
    @IntoMap
    @RestrictionsEffectHandlerKey(RestrictionsEffect.SaveRestriction::class)
    open fun provideSaveRestrictionsEffectHandler(impl: SaveRestrictionsEffectHandler): EffectHandler<out RestrictionsEffect,
            RestrictionsEvent> = impl

    /**
     * Adds RestrictionsFragment to a Fragment map, keyed by its class through FragmentKey.
     */
    @Provides
    @IntoMap
    @FragmentKey(RestrictionsFragment::class)
    open fun provideRestrictionsFragment(impl: RestrictionsFragment): Fragment = impl
}
