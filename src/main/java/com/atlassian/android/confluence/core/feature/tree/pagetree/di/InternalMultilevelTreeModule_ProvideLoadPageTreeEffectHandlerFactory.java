/*
 * Supplies the effect handler that loads the multilevel page tree, typed as an EffectHandler of
 * MultilevelPageTreeEffect subtypes that emits MultilevelPageTreeEvent. get resolves the
 * LoadMultilevelPageTreeEffectHandler provider each time it is called and passes the handler, with
 * the stored module, to provideLoadPageTreeEffectHandler. The static helper rejects a null result
 * before returning it.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.LoadMultilevelPageTreeEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory implements Factory<EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> {

	private final InternalMultilevelTreeModule module;

	/**
	 * Held as a provider so the load handler is obtained only when get is called.
	 */
	private final Provider<LoadMultilevelPageTreeEffectHandler> handlerProvider;

	public InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory(
			InternalMultilevelTreeModule module, Provider<LoadMultilevelPageTreeEffectHandler> handlerProvider) {
		this.module = module;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> get() {
		return provideLoadPageTreeEffectHandler(module, handlerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory create(
			InternalMultilevelTreeModule module,
			Provider<LoadMultilevelPageTreeEffectHandler> handlerProvider) {
		return new InternalMultilevelTreeModule_ProvideLoadPageTreeEffectHandlerFactory(module, handlerProvider);
	}

	/**
	 * Entry point for callers that already have the handler. The module decides the returned
	 * object, and this method adds only the null check.
	 */
	public static EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadPageTreeEffectHandler(
			InternalMultilevelTreeModule instance, LoadMultilevelPageTreeEffectHandler handler) {
		EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> effectHandler = instance.provideLoadPageTreeEffectHandler(handler);
		// A null from the module throws a NullPointerException here.
		Preconditions.checkNotNullFromProvides(effectHandler);
		return effectHandler;
	}
}
