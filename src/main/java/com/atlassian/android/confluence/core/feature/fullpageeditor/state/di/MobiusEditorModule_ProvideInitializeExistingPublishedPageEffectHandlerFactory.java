/*
 * Produces the effect handler bound for initialising an existing published page, typed as an
 * EffectHandler over FullPageEditorEffect subtypes and FullPageEditorEvent. The implementation
 * class is InitializePageEffectHandler, which the sibling factory also passes to
 * provideInitializeExistingUnpublishedPageEffectHandler. The two bindings therefore differ by
 * which module method is called, not by their implementation type.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.InitializePageEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * Supplies the shared InitializePageEffectHandler type, and whether published and unpublished
   * bindings share one object depends on this provider's scope.
   */
  private final Provider<InitializePageEffectHandler> implProvider;

  public MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory(
      MobiusEditorModule module,
      Provider<InitializePageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Calling the published-page module method here is what makes this binding differ from the
    // unpublished one.
    return provideInitializeExistingPublishedPageEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory create(
      MobiusEditorModule module,
      Provider<InitializePageEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideInitializeExistingPublishedPageEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideInitializeExistingPublishedPageEffectHandler(
      MobiusEditorModule instance, InitializePageEffectHandler impl) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializeExistingPublishedPageEffectHandler(impl));
  }
}
