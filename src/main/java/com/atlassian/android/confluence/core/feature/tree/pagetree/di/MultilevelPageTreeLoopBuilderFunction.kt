/*
 * Turns a view-effect consumer into a Mobius loop factory for the page tree. apply nests the
 * effect handlers from outermost to innermost: view-effect dispatch, experience tracking,
 * analytics, then the composite built from the keyed handler map. It gives the outermost handler
 * to the loop together with the updater. The factory also registers two event sources and the
 * injected effect and event runners.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeExperienceTracker
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState
import com.atlassian.android.confluence.mobius.CompositeEffectHandler
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.ViewEffectDispatchEffectHandler
import com.atlassian.android.confluence.mobius.analytics.AnalyticsEffectHandler
import com.atlassian.android.confluence.mobius.asEventSource
import com.spotify.mobius.Mobius
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import com.spotify.mobius.functions.Producer
import com.spotify.mobius.runners.WorkRunner
import kotlinx.coroutines.flow.map

/**
 * Builds the page tree loop factory, feeding display list updates and location change
 * confirmations into the loop as event sources.
 */
class MultilevelPageTreeLoopBuilderFunction(
    private val effectHandlers: Map<Class<out MultilevelPageTreeEffect>, EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent>>,
    private val userTracker: ConnieUserTracker,
    private val experienceTracker: ExperienceTracker,
    private val updater: Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>,
    private val provider: MultilevelPageTreeProvider,
    private val locationChangeConfirmationEventSource: LocationChangeConfirmationEventSource,
    private val effectRunner: Producer<WorkRunner>,
    private val eventRunner: Producer<WorkRunner>
) : Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> {

    override fun apply(viewEffectDispatcher: Consumer<MultilevelPageTreeViewEffect>): MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> {
        // Combines the injected map, keyed by effect class, into a single handler; this is the
        // innermost layer.
        val effectHandler = CompositeEffectHandler(effectHandlers, false)

        // Receives the same user tracker for all four tracker parameters and wraps the composite.
        val trackingEffectHandler = AnalyticsEffectHandler(userTracker, userTracker, userTracker, userTracker, effectHandler)

        val trackingExperienceTracker = MultilevelPageTreeExperienceTracker(experienceTracker, trackingEffectHandler)

        // Outermost layer; it receives the consumer passed to apply and the
        // MultilevelPageTreeViewEffect class.
        val viewEffectHandler = ViewEffectDispatchEffectHandler(viewEffectDispatcher, MultilevelPageTreeViewEffect::class.java, trackingExperienceTracker)

        // Each value from the provider's display list stream becomes a NewDisplayListAvailable
        // event. Mobius subscribes the event sources when a loop starts and disposes of them with
        // the loop, and it calls the runner producers to get work runners for each loop.
        return Mobius.loop(updater, viewEffectHandler)
            .eventSources(provider.streamDisplayList().map { MultilevelPageTreeEvent.NewDisplayListAvailable(it) }.asEventSource(), locationChangeConfirmationEventSource)
            .effectRunner(effectRunner)
            .eventRunner(eventRunner)
    }
}
