/*
 * Supplies the load-more-children effect handler for the multilevel page tree. It takes a
 * PageTreeNodeEffectHandler, not a handler class named after loading children, and passes it
 * through the module's provideLoadMoreChildrenEffectHandler. get resolves the provider and then
 * delegates to the static helper, which rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.PageTreeNodeEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory implements Factory<EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> {

	private final InternalMultilevelTreeModule module;

	/**
	 * The provider's type is PageTreeNodeEffectHandler, so whatever binding supplies that type is
	 * what reaches the module.
	 */
	private final Provider<PageTreeNodeEffectHandler> handlerProvider;

	public InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory(
			InternalMultilevelTreeModule module, Provider<PageTreeNodeEffectHandler> handlerProvider) {
		this.module = module;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> get() {
		return provideLoadMoreChildrenEffectHandler(module, handlerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory create(
			InternalMultilevelTreeModule module, Provider<PageTreeNodeEffectHandler> handlerProvider) {
		return new InternalMultilevelTreeModule_ProvideLoadMoreChildrenEffectHandlerFactory(module, handlerProvider);
	}

	public static EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideLoadMoreChildrenEffectHandler(
			InternalMultilevelTreeModule instance, PageTreeNodeEffectHandler handler) {
		// What the module does with the handler is decided by the module; this method only
		// forwards it and checks the result.
		EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> effectHandler = instance.provideLoadMoreChildrenEffectHandler(handler);
		// A null result fails here with a NullPointerException.
		Preconditions.checkNotNullFromProvides(effectHandler);
		return effectHandler;
	}
}
