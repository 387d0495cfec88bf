/*
 * Exposes the effect handler returned by
 * MobiusEditorModule.provideInitializeNewUnpublishedPageEffectHandler, fed with an
 * InitializePageEffectHandler taken from implProvider, and null-checks it before handing it out.
 * The saved-page factory takes the same InitializePageEffectHandler type as input, so any
 * difference between the two handlers comes from the module method alone.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<InitializePageEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory(
      MobiusEditorModule module, Provider<InitializePageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Nothing is cached here: each call asks implProvider again and reruns the module method, so
    // reuse of the handler depends on how that Provider is bound.
    return provideInitializeNewUnpublishedPageEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory create(
      MobiusEditorModule module, Provider<InitializePageEffectHandler> implProvider) {
    // Only stores the two arguments; no dependency is resolved until get() runs.
    return new MobiusEditorModule_ProvideInitializeNewUnpublishedPageEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeNewUnpublishedPageEffectHandler(
      MobiusEditorModule instance, InitializePageEffectHandler impl) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so a null handler never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeNewUnpublishedPageEffectHandler(impl));
  }
}
