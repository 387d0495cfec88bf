/*
 * Supplies the builder for the multilevel page tree's Mobius loop. It gathers eight dependencies:
 * the update function, a map of effect handlers keyed by effect class, a user tracker, a page tree
 * provider, a location-change confirmation event source, an experience tracker, and event and
 * effect work-runner producers. get resolves all eight providers at call time and hands them, with
 * the stored module, to the module's provideMultilevelPageTreeLoopBuilder. The result is a
 * function rather than a loop factory: it needs a consumer of view effects before it yields a
 * MobiusLoop.Factory. The static helper rejects a null function.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.tree.pagetree.LocationChangeConfirmationEventSource;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeViewEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeState;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;
import com.spotify.mobius.functions.Producer;
import com.spotify.mobius.runners.WorkRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory  implements Factory<Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>>> {

	private final InternalMultilevelTreeModule module;

	/**
	 * The Update that maps state and event to the next state and effects; the loop builder
	 * receives it unchanged.
	 */
	private final Provider<Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> updaterProvider;

	/**
	 * Maps each effect class to the handler that serves it. The map's value type is the same
	 * EffectHandler type returned by the handler factories in this package, so any of those
	 * handlers fits as a value.
	 */
	private final Provider<Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>> effectHandlersProvider;

	private final Provider<ConnieUserTracker> userTrackerProvider;

	/**
	 * The name providerProvider comes from wrapping a MultilevelPageTreeProvider in a Provider; it
	 * is resolved like the others.
	 */
	private final Provider<MultilevelPageTreeProvider> providerProvider;

	private final Provider<LocationChangeConfirmationEventSource> locationChangeConfirmationEventSourceProvider;

	private final Provider<ExperienceTracker> experienceTrackerProvider;

	/**
	 * The event runner and the effect runner share the type Provider<Producer<WorkRunner>>. Only
	 * argument position keeps them apart, so swapping them in the constructor or in create still
	 * compiles but hands each runner the other's role.
	 */
	private final Provider<Producer<WorkRunner>> eventRunnerProvider;

	/**
	 * Passed to the module immediately after the event runner; its position here must match
	 * eventRunner and effectRunner in provideMultilevelPageTreeLoopBuilder.
	 */
	private final Provider<Producer<WorkRunner>> effectRunnerProvider;

	public InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory(
			InternalMultilevelTreeModule module, Provider<Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> updaterProvider,
			Provider<Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>> effectHandlersProvider, Provider<ConnieUserTracker> userTrackerProvider,
			Provider<MultilevelPageTreeProvider> providerProvider, Provider<LocationChangeConfirmationEventSource> locationChangeConfirmationEventSourceProvider, Provider<ExperienceTracker> experienceTrackerProvider,
			Provider<Producer<WorkRunner>> eventRunnerProvider, Provider<Producer<WorkRunner>> effectRunnerProvider) {
		this.module = module;
		this.updaterProvider = updaterProvider;
		this.effectHandlersProvider = effectHandlersProvider;
		this.userTrackerProvider = userTrackerProvider;
		this.providerProvider = providerProvider;
		this.locationChangeConfirmationEventSourceProvider = locationChangeConfirmationEventSourceProvider;
		this.experienceTrackerProvider = experienceTrackerProvider;
		this.eventRunnerProvider = eventRunnerProvider;
		this.effectRunnerProvider = effectRunnerProvider;
	}

	/**
	 * Every call resolves all eight providers in parameter order and builds a new builder function
	 * from the current values.
	 */
	@Override
	public Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> get() {
		return provideMultilevelPageTreeLoopBuilder(module, updaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get(),
				providerProvider.get(), locationChangeConfirmationEventSourceProvider.get(), experienceTrackerProvider.get(),
				eventRunnerProvider.get(), effectRunnerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory create(
			InternalMultilevelTreeModule module, Provider<Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> updaterProvider,
			Provider<Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>>> effectHandlersProvider, Provider<ConnieUserTracker> userTrackerProvider,
			Provider<MultilevelPageTreeProvider> providerProvider, Provider<LocationChangeConfirmationEventSource> locationChangeConfirmationEventSourceProvider, Provider<ExperienceTracker> experienceTrackerProvider,
			Provider<Producer<WorkRunner>> eventRunnerProvider, Provider<Producer<WorkRunner>> effectRunnerProvider) {
		return new InternalMultilevelTreeModule_ProvideMultilevelPageTreeLoopBuilderFactory(module, updaterProvider, effectHandlersProvider,
				userTrackerProvider, providerProvider, locationChangeConfirmationEventSourceProvider, experienceTrackerProvider,
				eventRunnerProvider, effectRunnerProvider);
	}

	/**
	 * The returned function defers loop-factory creation until a Consumer of
	 * MultilevelPageTreeViewEffect is supplied. Each applied consumer gives its own
	 * MobiusLoop.Factory for state, event and effect, so where view effects go is chosen per
	 * application, not when this factory is built.
	 */
	public static Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> provideMultilevelPageTreeLoopBuilder(
			InternalMultilevelTreeModule instance,
			Update<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect> updater,
			Map<Class<? extends MultilevelPageTreeEffect>, EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> effectHandlers,
			ConnieUserTracker userTracker, MultilevelPageTreeProvider provider,
			LocationChangeConfirmationEventSource locationChangeConfirmationEventSource, ExperienceTracker experienceTracker,
			Producer<WorkRunner> eventRunner, Producer<WorkRunner> effectRunner) {
		// All arguments are forwarded in declared order, with the two WorkRunner producers last,
		// event runner before effect runner.
		Function<Consumer<MultilevelPageTreeViewEffect>, MobiusLoop.Factory<MultilevelPageTreeState, MultilevelPageTreeEvent, MultilevelPageTreeEffect>> function = instance.provideMultilevelPageTreeLoopBuilder(
				updater, effectHandlers, userTracker, provider, locationChangeConfirmationEventSource, experienceTracker, eventRunner,
				effectRunner);
		// A null from the module stops here with a NullPointerException before any caller can
		// apply it.
		Preconditions.checkNotNullFromProvides(function);
		return function;
	}
}
