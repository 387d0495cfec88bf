/*
 * Exposes the effect handler returned by MobiusEditorModule.provideLoadSpaceIconEffectHandler,
 * given a LoadSpaceBreadcrumbIconEffectHandler from implProvider. The result carries the wildcard
 * type EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>, the same type the other
 * MobiusEditorModule factories here return.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.LoadSpaceBreadcrumbIconEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<LoadSpaceBreadcrumbIconEffectHandler> implProvider;

  public MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory(MobiusEditorModule module,
      Provider<LoadSpaceBreadcrumbIconEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Each call resolves the handler from implProvider again and reruns the module method; this
    // factory keeps no instance between calls.
    return provideLoadSpaceIconEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory create(
      MobiusEditorModule module,
      Provider<LoadSpaceBreadcrumbIconEffectHandler> implProvider) {
    // Stores the arguments only; the Provider is first asked in get().
    return new MobiusEditorModule_ProvideLoadSpaceIconEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideLoadSpaceIconEffectHandler(
      MobiusEditorModule instance, LoadSpaceBreadcrumbIconEffectHandler impl) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadSpaceIconEffectHandler(impl));
  }
}
