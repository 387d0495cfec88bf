/*
 * Supplies the save-draft-to-disk handler to the dependency graph as a general EffectHandler over
 * full-page-editor effects and events. get() asks the injected provider for the concrete handler
 * and passes it through the module's provide method. The static helpers let callers build the
 * factory, or run the binding directly with a module and a handler in hand.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.SaveDraftToDiskEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  /**
   * Module whose provide method performs the widening. It is held so that every get() call goes
   * through the same module instance.
   */
  private final MobiusEditorModule module;

  private final Provider<SaveDraftToDiskEffectHandler> implProvider;

  public MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory(MobiusEditorModule module,
      Provider<SaveDraftToDiskEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    return provideSaveDraftToDiskEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory create(
      MobiusEditorModule module, Provider<SaveDraftToDiskEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideSaveDraftToDiskEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideSaveDraftToDiskEffectHandler(
      MobiusEditorModule instance, SaveDraftToDiskEffectHandler impl) {
    // The binding is not marked nullable, so a null from the module method throws a
    // NullPointerException with this message rather than entering the graph.
    return Preconditions.checkNotNull(instance.provideSaveDraftToDiskEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
