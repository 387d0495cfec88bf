/*
 * Supplies an EffectHandler for initializing an existing draft, built from an
 * InitializeDraftEffectHandler. get() obtains the handler from the provider and routes it through
 * MobiusEditorModule.provideInitializeExistingDraftEffectHandler. The same handler type also feeds
 * the new-draft and saved-draft factories, and only the module method called here differs.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializeDraftEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeExistingDraftEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  /**
   * Holds the module whose provideInitializeExistingDraftEffectHandler method does the wrapping;
   * get() passes it to the static helper rather than calling it directly.
   */
  private final MobiusEditorModule module;

  private final Provider<InitializeDraftEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeExistingDraftEffectHandlerFactory(
      MobiusEditorModule module, Provider<InitializeDraftEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    return provideInitializeExistingDraftEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideInitializeExistingDraftEffectHandlerFactory create(
      MobiusEditorModule module, Provider<InitializeDraftEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideInitializeExistingDraftEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeExistingDraftEffectHandler(
      MobiusEditorModule instance, InitializeDraftEffectHandler impl) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideInitializeExistingDraftEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
