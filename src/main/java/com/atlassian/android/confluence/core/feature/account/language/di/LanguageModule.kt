/*
 * Supplies the Dagger bindings for the language screen: the fragment, the default device language
 * flow provider, the update function, the load-language effect handler keyed by effect class, and
 * the loop builder. The builder is a function from a view-effect consumer to a loop factory, so
 * the fragment passes its own consumer when it creates the loop. Effects pass through nested
 * handlers, from view-effect dispatch to analytics to a composite built from the keyed handler
 * map. LanguageChangedEventSource feeds extra events into the loop.
 */
package com.atlassian.android.confluence.core.feature.account.language.di

import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.account.language.DefaultDeviceLanguageFlowProvider
import com.atlassian.android.confluence.core.feature.account.language.DeviceLanguageFlowProvider
import com.atlassian.android.confluence.core.feature.account.language.LanguageFragment
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect
import com.atlassian.android.confluence.core.feature.account.language.effecthandler.LoadLanguageEffectHandler
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent
import com.atlassian.android.confluence.core.feature.account.language.eventsource.LanguageChangedEventSource
import com.atlassian.android.confluence.core.feature.account.language.model.DefaultLanguageUpdater
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState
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
open class LanguageModule {

    /**
     * Exposes the injected LanguageFragment as a Fragment under a FragmentKey for its own class.
     */
    @FragmentKey(LanguageFragment::class)
    @Provides
    @IntoMap
    open fun provideLanguageFragment(impl: LanguageFragment): Fragment {
        return impl
    }

    @Provides
    open fun provideLanguageFlowProvider(provider: DefaultDeviceLanguageFlowProvider): DeviceLanguageFlowProvider {
        return provider
    }

    @Provides
    open fun provideLanguageLoopBuilder(
        languageUpdater: Update<LanguageState, LanguageEvent, LanguageEffect>,
        languageEffectHandlerMultimap: @JvmSuppressWildcards Map<Class<out LanguageEffect>, EffectHandler<out LanguageEffect, LanguageEvent>>,
        userTracker: ConnieUserTracker,
        languageChangedEventSource: LanguageChangedEventSource
    ): @JvmSuppressWildcards Function<Consumer<LanguageViewEffect>, MobiusLoop.Factory<LanguageState, LanguageEvent, LanguageEffect>> {
        // Returning a Function defers loop creation until a consumer is supplied, so each call
        // builds a factory bound to that caller's view-effect consumer.
        return Function { viewEffectDispatcher ->
            Mobius.loop(
                languageUpdater,
                ViewEffectDispatchEffectHandler(
                    viewEffectDispatcher,
                    LanguageViewEffect::class.java,
                    AnalyticsEffectHandler(
                        userTracker,
                        userTracker,
                        userTracker,
                        userTracker,
                        CompositeEffectHandler<LanguageEffect, LanguageEvent>(
                            languageEffectHandlerMultimap
                        )
                    )
                )
            ).eventSource(languageChangedEventSource)
        }
    }

    /**
     * The key is the LoadLanguage effect class, and the composite handler is built from the map
     * with these class keys. Without this entry, the LoadLanguage effect fired from the fragment's
     * init would have no handler in this module.
     */
    @Provides
    @IntoMap
    @LanguageEffectHandlerKey(LanguageEffect.LoadLanguage::class)
    open fun provideLoadLanguageEffectHandler(impl: LoadLanguageEffectHandler): EffectHandler<out LanguageEffect, LanguageEvent> {
        return impl
    }

    /**
     * Binds DefaultLanguageUpdater as the update function that the loop builder above receives.
     */
    @Provides
    open fun provideLanguageUpdater(impl: DefaultLanguageUpdater): Update<LanguageState, LanguageEvent, LanguageEffect> {
        return impl
    }
}
