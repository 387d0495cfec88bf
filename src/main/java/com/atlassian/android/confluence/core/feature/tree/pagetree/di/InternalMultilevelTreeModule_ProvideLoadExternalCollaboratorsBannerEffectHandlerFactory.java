/*
 * Supplies the handler for the external-collaborators banner effect, exposed under the shared
 * EffectHandler type used by the page tree's effects and events. get resolves the
 * LoadExternalCollaboratorsBannerEffectHandler provider and passes it, with the stored module, to
 * the module's matching provide method. The static helper then rejects a null result before
 * returning it.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.LoadExternalCollaboratorsBannerEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory implements Factory<EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> {

	private final InternalMultilevelTreeModule module;

	/**
	 * Looked up once per get call; construction only stores the provider and fetches no handler.
	 */
	private final Provider<LoadExternalCollaboratorsBannerEffectHandler> handlerProvider;

	public InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory(
			InternalMultilevelTreeModule module,
			Provider<LoadExternalCollaboratorsBannerEffectHandler> handlerProvider) {
		this.module = module;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> get() {
		return provideLoadExternalCollaboratorsBannerEffectHandler(module, handlerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory create(
			InternalMultilevelTreeModule module,
			Provider<LoadExternalCollaboratorsBannerEffectHandler> handlerProvider) {
		return new InternalMultilevelTreeModule_ProvideLoadExternalCollaboratorsBannerEffectHandlerFactory(module, handlerProvider);
	}

	/**
	 * Callable directly with an already-built handler. The declared return type hides the concrete
	 * handler class, so callers see only the generic effect and event types.
	 */
	public static EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadExternalCollaboratorsBannerEffectHandler(
			InternalMultilevelTreeModule instance, LoadExternalCollaboratorsBannerEffectHandler handler) {
		EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> effectHandler = instance.provideLoadExternalCollaboratorsBannerEffectHandler(handler);
		// A null from the module raises a NullPointerException here rather than returning null.
		Preconditions.checkNotNullFromProvides(effectHandler);
		return effectHandler;
	}
}
