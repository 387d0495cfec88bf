/*
 * Exposes the effect handler returned by
 * MobiusEditorModule.provideInitializeSavedPageEffectHandler, feeding it an
 * InitializePageEffectHandler taken from implProvider. Its input type is the same one the
 * new-unpublished-page factory uses, so any difference between the two handlers comes from the
 * module method alone.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<InitializePageEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory(
      MobiusEditorModule module, Provider<InitializePageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // No instance is kept: each call resolves implProvider again and reruns the module method.
    return provideInitializeSavedPageEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory create(
      MobiusEditorModule module, Provider<InitializePageEffectHandler> implProvider) {
    // Only stores the two arguments; nothing is resolved until get().
    return new MobiusEditorModule_ProvideInitializeSavedPageEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeSavedPageEffectHandler(
      MobiusEditorModule instance, InitializePageEffectHandler impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null handler never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeSavedPageEffectHandler(impl));
  }
}
