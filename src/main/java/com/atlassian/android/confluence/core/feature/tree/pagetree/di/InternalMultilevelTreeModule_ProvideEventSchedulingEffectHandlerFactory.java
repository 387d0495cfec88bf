/*
 * Supplies the event-scheduling effect handler for the multilevel page tree as an EffectHandler
 * typed over MultilevelPageTreeEffect subtypes and MultilevelPageTreeEvent. Each get resolves the
 * EventSchedulingEffectHandler provider at that moment and passes it to the stored module's
 * provideEventSchedulingEffectHandler. The static helper rejects a null result and returns the
 * module's object as is.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.EventSchedulingEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory implements Factory<EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> {

	private final InternalMultilevelTreeModule module;

	/**
	 * Resolved only inside get, so the handler's own dependencies are not built when this factory
	 * is constructed.
	 */
	private final Provider<EventSchedulingEffectHandler> handlerProvider;

	public InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory(
			InternalMultilevelTreeModule module, Provider<EventSchedulingEffectHandler> handlerProvider) {
		this.module = module;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> get() {
		return provideEventSchedulingEffectHandler(module, handlerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory create(
			InternalMultilevelTreeModule module, Provider<EventSchedulingEffectHandler> handlerProvider) {
		return new InternalMultilevelTreeModule_ProvideEventSchedulingEffectHandlerFactory(module, handlerProvider);
	}

	public static EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideEventSchedulingEffectHandler(
			InternalMultilevelTreeModule instance, EventSchedulingEffectHandler handler) {
		EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> effectHandler = instance.provideEventSchedulingEffectHandler(handler);
		// A null return from the module stops here with a NullPointerException instead of
		// propagating.
		Preconditions.checkNotNullFromProvides(effectHandler);
		return effectHandler;
	}
}
