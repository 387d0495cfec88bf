/*
 * Supplies an EffectHandler for initializing a saved draft from an InitializeDraftEffectHandler,
 * the same handler type used for new and existing drafts. get() resolves the handler from the
 * provider and returns whatever MobiusEditorModule.provideInitializeSavedDraftEffectHandler builds
 * from it. That result must not be null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializeDraftEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeSavedDraftEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * This provider is not used until get(). The handler type is shared with the other
   * initialize-draft factories, so this field alone does not show which variant is produced.
   */
  private final Provider<InitializeDraftEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeSavedDraftEffectHandlerFactory(
      MobiusEditorModule module, Provider<InitializeDraftEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    return provideInitializeSavedDraftEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideInitializeSavedDraftEffectHandlerFactory create(
      MobiusEditorModule module, Provider<InitializeDraftEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideInitializeSavedDraftEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeSavedDraftEffectHandler(
      MobiusEditorModule instance, InitializeDraftEffectHandler impl) {
    // Throws a NullPointerException carrying this message when the module method returns null.
    return Preconditions.checkNotNull(instance.provideInitializeSavedDraftEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
