/*
 * Supplies the drag-and-move effect handler for the multilevel page tree, typed as an
 * EffectHandler of some MultilevelPageTreeEffect subtype that emits MultilevelPageTreeEvent. get
 * resolves the DragMoveEffectHandler provider and hands it, together with the stored module, to
 * the module's provideDragMoveEffectHandler. The static helper rejects a null result before
 * returning it.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.DragMoveEffectHandler;
import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect;
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory implements Factory<EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent>> {

	/**
	 * The module's provide method decides which handler object is returned; the same module
	 * instance is used on every get.
	 */
	private final InternalMultilevelTreeModule module;

	private final Provider<DragMoveEffectHandler> handlerProvider;

	public InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory(
			InternalMultilevelTreeModule module, Provider<DragMoveEffectHandler> handlerProvider) {
		this.module = module;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> get() {
		return provideDragMoveEffectHandler(module, handlerProvider.get());
	}

	public static InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory create(
			InternalMultilevelTreeModule module, Provider<DragMoveEffectHandler> handlerProvider) {
		return new InternalMultilevelTreeModule_ProvideDragMoveEffectHandlerFactory(module, handlerProvider);
	}

	public static EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> provideDragMoveEffectHandler(
			InternalMultilevelTreeModule instance, DragMoveEffectHandler handler) {
		EffectHandler<? extends MultilevelPageTreeEffect, MultilevelPageTreeEvent> effectHandler = instance.provideDragMoveEffectHandler(handler);
		// A null from the module fails here with a NullPointerException, so callers never receive
		// a missing handler.
		Preconditions.checkNotNullFromProvides(effectHandler);
		return effectHandler;
	}
}
