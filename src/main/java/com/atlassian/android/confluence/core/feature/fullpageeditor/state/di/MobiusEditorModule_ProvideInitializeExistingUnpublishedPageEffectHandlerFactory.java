/*
 * Produces the effect handler bound for initialising an existing unpublished page, typed as an
 * EffectHandler over FullPageEditorEffect subtypes and FullPageEditorEvent. Its implementation is
 * InitializePageEffectHandler, the same class that the published-page factory uses. The binding is
 * told apart only by its call to
 * MobiusEditorModule.provideInitializeExistingUnpublishedPageEffectHandler, and each get() fetches
 * the handler and null-checks the result.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * Provides the same class as the published-page factory, so any per-case behaviour must come
   * from the module method, not from this provider.
   */
  private final Provider<InitializePageEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory(
      MobiusEditorModule module,
      Provider<InitializePageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Routing through the unpublished-page module method is the only step that separates this
    // binding from its published counterpart.
    return provideInitializeExistingUnpublishedPageEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory create(
      MobiusEditorModule module,
      Provider<InitializePageEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideInitializeExistingUnpublishedPageEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeExistingUnpublishedPageEffectHandler(
      MobiusEditorModule instance, InitializePageEffectHandler impl) {
    // Throws NullPointerException rather than letting a null handler reach the editor.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeExistingUnpublishedPageEffectHandler(impl));
  }
}
