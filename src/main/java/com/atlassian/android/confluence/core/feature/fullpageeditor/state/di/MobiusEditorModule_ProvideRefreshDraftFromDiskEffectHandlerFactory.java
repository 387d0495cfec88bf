/*
 * Supplies the effect handler that refreshes a draft from disk, typed as an EffectHandler over
 * FullPageEditorEffect and FullPageEditorEvent. Each get() resolves a
 * RefreshDraftFromDiskEffectHandler and passes it to
 * MobiusEditorModule.provideRefreshDraftFromDiskEffectHandler. It returns that result, throwing a
 * NullPointerException if it is null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.RefreshDraftFromDiskEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<RefreshDraftFromDiskEffectHandler> implProvider;

  public MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory(
      MobiusEditorModule module, Provider<RefreshDraftFromDiskEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Resolving the provider here, on each call, defers building the handler until something
    // requests this EffectHandler.
    return provideRefreshDraftFromDiskEffectHandler(module, implProvider.get());
  }

  /**
   * Equivalent to the constructor: the provider is stored, not resolved, so no handler exists yet
   * when this returns.
   */
  public static MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory create(
      MobiusEditorModule module,
      Provider<RefreshDraftFromDiskEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideRefreshDraftFromDiskEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideRefreshDraftFromDiskEffectHandler(
      MobiusEditorModule instance, RefreshDraftFromDiskEffectHandler impl) {
    // checkNotNull returns its argument when it is non-null, so the module's handler passes
    // through unchanged.
    return Preconditions.checkNotNull(instance.provideRefreshDraftFromDiskEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
