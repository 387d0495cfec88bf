/*
 * Supplies the collaborative-editing error handler to the full-page editor as an EffectHandler
 * that consumes some subtype of FullPageEditorEffect and emits FullPageEditorEvent. On each get(),
 * a CollabEditErrorEffectHandler is taken from implProvider and passed to
 * MobiusEditorModule.provideCollabEditErrorEffectHandler, and the result is null-checked before it
 * is returned. The static create and provide methods let component code reach the same path
 * directly.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditErrorEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The wildcard effect type hides the concrete effect class, so consumers see only a handler for
 * some FullPageEditorEffect subtype.
 */
public final class MobiusEditorModule_ProvideCollabEditErrorEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<CollabEditErrorEffectHandler> implProvider;

  public MobiusEditorModule_ProvideCollabEditErrorEffectHandlerFactory(MobiusEditorModule module,
      Provider<CollabEditErrorEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Nothing is cached here, and each call asks implProvider again.
    return provideCollabEditErrorEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideCollabEditErrorEffectHandlerFactory create(
      MobiusEditorModule module, Provider<CollabEditErrorEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideCollabEditErrorEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideCollabEditErrorEffectHandler(
      MobiusEditorModule instance, CollabEditErrorEffectHandler impl) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCollabEditErrorEffectHandler(impl));
  }
}
