/*
 * Supplies an EffectHandler for initializing a new draft. Each get() takes an
 * InitializeDraftEffectHandler from the provider and returns what
 * MobiusEditorModule.provideInitializeNewDraftEffectHandler makes of it. A null result is rejected
 * with a NullPointerException.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializeDraftEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeNewDraftEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<InitializeDraftEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeNewDraftEffectHandlerFactory(
      MobiusEditorModule module, Provider<InitializeDraftEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // The provider is queried on each get() rather than once in the constructor, so building this
    // factory never builds the handler.
    return provideInitializeNewDraftEffectHandler(module, implProvider.get());
  }

  /**
   * Static counterpart of the constructor taking the same module and provider; it does nothing
   * beyond building the factory.
   */
  public static MobiusEditorModule_ProvideInitializeNewDraftEffectHandlerFactory create(
      MobiusEditorModule module, Provider<InitializeDraftEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideInitializeNewDraftEffectHandlerFactory(module, implProvider);
  }

  /**
   * Can be called without a factory instance when a module and a handler are already at hand, and
   * applies the same null check as get().
   */
  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeNewDraftEffectHandler(
      MobiusEditorModule instance, InitializeDraftEffectHandler impl) {
    return Preconditions.checkNotNull(instance.provideInitializeNewDraftEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
