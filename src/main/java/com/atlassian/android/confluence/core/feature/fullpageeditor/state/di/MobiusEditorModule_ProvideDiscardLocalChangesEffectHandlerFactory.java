/*
 * Turns a DiscardLocalChangesEffectHandler into an EffectHandler binding for FullPageEditorEffect
 * subtypes and FullPageEditorEvent. get() fetches the concrete handler from implProvider, passes
 * it through MobiusEditorModule.provideDiscardLocalChangesEffectHandler, and returns the result
 * once it is known to be non-null. The static methods offer the same construction and provide
 * steps to component code without an instance.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DiscardLocalChangesEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * Provider of the concrete class, so this factory does not own the handler's lifetime.
   */
  private final Provider<DiscardLocalChangesEffectHandler> implProvider;

  public MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory(
      MobiusEditorModule module,
      Provider<DiscardLocalChangesEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // The concrete handler is resolved before the module method runs, and an exception from
    // implProvider stops the call there.
    return provideDiscardLocalChangesEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory create(
      MobiusEditorModule module,
      Provider<DiscardLocalChangesEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideDiscardLocalChangesEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideDiscardLocalChangesEffectHandler(
      MobiusEditorModule instance, DiscardLocalChangesEffectHandler impl) {
    // A null result fails immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscardLocalChangesEffectHandler(impl));
  }
}
