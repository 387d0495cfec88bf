/*
 * Wires the page tree's Mobius pieces for Dagger. It binds the default updater and the default
 * provider to their interfaces, and gathers one effect handler per effect class into a map. It
 * then hands that map, the updater, the trackers, the event sources and both work runners to
 * MultilevelPageTreeLoopBuilderFunction. The map built by the @IntoMap methods is what the loop
 * builder method receives as effectHandlers, so a new effect handler needs another keyed method
 * here. The class and its methods are open, so a subclass can override any single binding.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffectHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.EventSchedulingEffectHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.LoadExternalCollaboratorsBannerEffectHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.LoadMultilevelPageTreeEffectHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.PageTreeNodeEffect
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.PageTreeNodeEffectHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.SetNewLocationEffectHandler
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.DefaultMultilevelPageTreeUpdater
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.android.confluence.mobius.di.MobiusEffectRunner
import com.atlassian.android.confluence.mobius.di.MobiusEventRunner
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Update
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import com.spotify.mobius.functions.Producer
import com.spotify.mobius.runners.WorkRunner
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Installed by MultilevelPageTreeComponent, so every dependency the injected classes need must be
 * bound there or in its parent component.
 */
@Module
open class InternalMultilevelTreeModule {

    /**
     * Exposes DefaultMultilevelPageTreeUpdater as the loop's Update function; the loop builder
     * asks for the interface type, which would not resolve without this binding.
     */
    @Provides
    open fun provideMultilevelPageTreeUpdater(
        updater: DefaultMultilevelPageTreeUpdater
    ): Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> =
        updater

    /**
     * Each keyed method adds one entry to the effect handler map, keyed by the class named in the
     * annotation; two methods with the same key make Dagger fail at build time with a duplicate
     * map key.
     */
    @Provides
    @IntoMap
    @MultilevelPageTreeEffectHandlerKey(MultilevelPageTreeEffect.LoadMultilevelPageTree::class)
    open fun provideLoadPageTreeEffectHandler(
        handler: LoadMultilevelPageTreeEffectHandler
    ): EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent> = handler

    @Provides
    @IntoMap
    @MultilevelPageTreeEffectHandlerKey(PageTreeNodeEffect::class)
    open fun provideLoadMoreChildrenEffectHandler(
        handler: PageTreeNodeEffectHandler
    ): EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent> = handler

    @Provides
    @IntoMap
    @MultilevelPageTreeEffectHandlerKey(MultilevelPageTreeEffect.SetNewLocation::class)
    open fun provideLocationChangeEffectHandler(
        handler: SetNewLocationEffectHandler
    ): EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent> = handler

    @Provides
    @IntoMap
    @MultilevelPageTreeEffectHandlerKey(DragMoveEffect::class)
    open fun provideDragMoveEffectHandler(
        handler: DragMoveEffectHandler
    ): EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent> = handler

    @Provides
    @IntoMap
    @MultilevelPageTreeEffectHandlerKey(MultilevelPageTreeEffect.ScheduleScrollEventAfter::class)
    open fun provideEventSchedulingEffectHandler(
        handler: EventSchedulingEffectHandler
    ): EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent> = handler

    @Provides
    @IntoMap
    @MultilevelPageTreeEffectHandlerKey(MultilevelPageTreeEffect.LoadExternalCollaboratorsBanner::class)
    open fun provideLoadExternalCollaboratorsBannerEffectHandler(
        handler: LoadExternalCollaboratorsBannerEffectHandler
    ): EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent> = handler

    @Provides
    open fun provideMultilevelPageTreeLoopBuilder(
        updater: Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>,
        effectHandlers: Map<Class<out MultilevelPageTreeEffect>, @JvmSuppressWildcards EffectHandler<out MultilevelPageTreeEffect, MultilevelPageTreeEvent>>,
        userTracker: ConnieUserTracker,
        provider: MultilevelPageTreeProvider,
        locationChangeConfirmationEventSource: LocationChangeConfirmationEventSource,
        experienceTracker: ExperienceTracker,
        @MobiusEventRunner eventRunner: Producer<WorkRunner>,
        @MobiusEffectRunner effectRunner: Producer<WorkRunner>
    ): Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> {
        // Arguments are positional and both runners have the same type, so they must follow the
        // constructor order, effect runner before event runner; swapping them would still compile
        // but would run effects and events on each other's runners.
        return MultilevelPageTreeLoopBuilderFunction(
            effectHandlers,
            userTracker,
            experienceTracker,
            updater,
            provider,
            locationChangeConfirmationEventSource,
            effectRunner,
            eventRunner
        )
    }

    /**
     * Scoped, so one DefaultMultilevelPageTreeProvider exists per component instance, and every
     * loop built from that component streams the same display list.
     */
    @MultilevelPageTreeScoped
    @Provides
    open fun provideMultilevelPageTreeProvider(
        provider: DefaultMultilevelPageTreeProvider
    ): MultilevelPageTreeProvider = provider
}
