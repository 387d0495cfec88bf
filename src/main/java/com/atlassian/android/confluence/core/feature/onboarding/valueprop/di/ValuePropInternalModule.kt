/*
 * Supplies the value prop screen's updater, effect handler map, fragment binding and a factory for
 * its Mobius loop. The loop is built from the updater and a chain of handlers: a view-effect
 * dispatcher given the ValuePropViewEffect class, which wraps an analytics handler, which wraps a
 * composite over the effect handler map. Every method is open, so a subclass can replace any
 * binding.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di

import androidx.fragment.app.Fragment

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.ValuePropFragment
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.DefaultValuePropUpdater
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import java.util.LinkedHashMap

open class ValuePropInternalModule {

    open fun provideUpdater(impl: DefaultValuePropUpdater): Update<ValuePropState, ValuePropEvent, ValuePropEffect> = impl

    /**
     * Empty by default, and LinkedHashMap keeps any entries in insertion order.
     */
    open fun effectHandlers(): Map<Class<out ValuePropEffect>, EffectHandler<out ValuePropEffect, ValuePropEvent>> =
        LinkedHashMap()

    open fun provideValuePropLoop(
        valuePropUpdater: Update<ValuePropState, ValuePropEvent, ValuePropEffect>,
        effectHandlers: Map<Class<out ValuePropEffect>, @JvmSuppressWildcards
        EffectHandler<out ValuePropEffect, ValuePropEvent>>,
        userTracker: ConnieUserTracker
    ): Function<Consumer<ValuePropViewEffect>,
        MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>> {

        // Returns a function rather than a loop factory, so the caller supplies the view-effect
        // consumer when the loop is needed.
        return Function { viewEffectDispatcher ->
            Mobius.loop(
                valuePropUpdater,
                ViewEffectDispatchEffectHandler(
                    viewEffectDispatcher,
                    ValuePropViewEffect::class.java,
                    AnalyticsEffectHandler(
                        userTracker, userTracker, userTracker, userTracker,
                        CompositeEffectHandler(effectHandlers)
                    )
                )
            )
        }
    }

    /**
     * Exposes ValuePropFragment as a Fragment under its class key.
     */
    @FragmentKey(ValuePropFragment::class)
    open fun valuePropFragment(impl: ValuePropFragment): Fragment = impl
}
