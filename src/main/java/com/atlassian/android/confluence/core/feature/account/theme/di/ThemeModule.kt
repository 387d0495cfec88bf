/*
 * Dagger wiring for the theme settings screen's Mobius loop. The updater is bound from
 * DefaultThemeUpdater, and each effect handler is put into a map keyed by the effect class it
 * serves, via ThemeEffectHandlerKey. provideThemeLoopBuilder returns a Function rather than a loop
 * factory, so the caller must supply the consumer of view effects first. The handler chain is then
 * ViewEffectDispatchEffectHandler outermost, AnalyticsEffectHandler inside it, and a
 * CompositeEffectHandler over the map innermost. @JvmSuppressWildcards on the map value keeps the
 * Kotlin type matching what Dagger's multibinding provides.
 */
package com.atlassian.android.confluence.core.feature.account.theme.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.account.theme.ThemeFragment
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeEffect
import com.atlassian.android.confluence.core.feature.account.theme.effect.ThemeViewEffect
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.ChangeThemePrefsEffectHandler
import com.atlassian.android.confluence.core.feature.account.theme.effecthandler.LoadThemeFromPrefsEffectHandler
import com.atlassian.android.confluence.core.feature.account.theme.event.ThemeEvent
import com.atlassian.android.confluence.core.feature.account.theme.model.DefaultThemeUpdater
import com.atlassian.android.confluence.core.feature.account.theme.model.ThemeState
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
class ThemeModule {

    /**
     * Binding to the Update interface lets the loop builder take any updater, and
     * DefaultThemeUpdater must itself be injectable.
     */
    @Provides
    fun provideThemeUpdater(impl: DefaultThemeUpdater): Update<ThemeState, ThemeEvent, ThemeEffect> = impl

    /**
     * Key annotations for effect handlers
     */
    @ThemeEffectHandlerKey(ThemeEffect.LoadThemeFromPrefs::class)
    @Provides
    @IntoMap
    fun provideLoadThemeFromPrefsEffectHandler(impl: LoadThemeFromPrefsEffectHandler): EffectHandler<out ThemeEffect, ThemeEvent> = impl

    /**
     * Each map key must be distinct, because two handlers under the same effect class would be a
     * Dagger error.
     */
    @ThemeEffectHandlerKey(ThemeEffect.ChangeThemePrefs::class)
    @Provides
    @IntoMap
    fun provideChangeThemePrefsEffectHandler(impl: ChangeThemePrefsEffectHandler): EffectHandler<out ThemeEffect, ThemeEvent> = impl

    /**
     * One way data flow loop, built from the view effect consumer
     */
    @Provides
    fun provideThemeLoopBuilder(
        themeUpdater: Update<ThemeState, ThemeEvent, ThemeEffect>,
        themeEffectHandlerMultimap: Map<Class<out ThemeEffect>, @JvmSuppressWildcards EffectHandler<out ThemeEffect, ThemeEvent>>,
        userTracker: ConnieUserTracker
    ): Function<Consumer<ThemeViewEffect>, MobiusLoop.Factory<ThemeState, ThemeEvent, ThemeEffect>> =
        Function { viewEffectDispatcher ->
            val effectHandler = CompositeEffectHandler(themeEffectHandlerMultimap)
            // The same tracker fills all four tracker parameters, and the composite handler is the
            // one wrapped.
            val effectHandlerWithAnalytics = AnalyticsEffectHandler(
                userTracker,
                userTracker,
                userTracker,
                userTracker,
                effectHandler
            )
            // Every call of the Function builds new wrappers around the same injected map, updater
            // and tracker.
            Mobius.loop(
                themeUpdater,
                ViewEffectDispatchEffectHandler(
                    viewEffectDispatcher,
                    ThemeViewEffect::class.java,
                    effectHandlerWithAnalytics
                )
            )
        }

    /**
     * Registers ThemeFragment in the fragment map under its own class.
     */
    @Provides
    @IntoMap
    @FragmentKey(ThemeFragment::class)
    fun provideThemeFragment(impl: ThemeFragment): Fragment = impl
}
