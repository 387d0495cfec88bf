/*
 * Supplies the location-change effect handler for the multilevel page tree, built from a
 * SetNewLocationEffectHandler. get resolves that provider and passes the handler, with the stored
 * module, to the module's provideLocationChangeEffectHandler. The static helper rejects a null
 * result and returns the module's object under the shared EffectHandler type.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.SetNewLocationEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory implements Factory<EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> {

	private final InternalMultilevelTreeModule module;

	/**
	 * The provider's type is SetNewLocationEffectHandler, even though the module method is named
	 * for location changes.
	 */
	private final Provider<SetNewLocationEffectHandler> handlerProvider;

	public InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory(
			InternalMultilevelTreeModule module, Provider<SetNewLocationEffectHandler> handlerProvider) {
		this.module = module;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> get() {
		return provideLocationChangeEffectHandler(module, handlerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory create(
			InternalMultilevelTreeModule module, Provider<SetNewLocationEffectHandler> handlerProvider) {
		return new InternalMultilevelTreeModule_ProvideLocationChangeEffectHandlerFactory(module, handlerProvider);
	}

	/**
	 * Callable directly with an existing handler, bypassing providers; the result is checked
	 * exactly as on the get path.
	 */
	public static EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLocationChangeEffectHandler(
			InternalMultilevelTreeModule instance, SetNewLocationEffectHandler handler) {
		EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> effectHandler = instance.provideLocationChangeEffectHandler(handler);
		// A null from the module throws a NullPointerException here, so the returned handler is
		// never null.
		Preconditions.checkNotNullFromProvides(effectHandler);
		return effectHandler;
	}
}
