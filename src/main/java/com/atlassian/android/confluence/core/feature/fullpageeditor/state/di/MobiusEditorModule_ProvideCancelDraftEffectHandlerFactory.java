/*
 * Supplies the editor's cancel-draft effect handler as an EffectHandler typed over
 * FullPageEditorEffect and FullPageEditorEvent. Each get() pulls a CancelDraftEffectHandler from
 * the injected provider and passes it to MobiusEditorModule.provideCancelDraftEffectHandler. It
 * returns the result only after a non-null check.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CancelDraftEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideCancelDraftEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * Nothing is requested from this provider until get() runs, and it is asked again on every call.
   * Whether the handler is shared therefore depends on how CancelDraftEffectHandler is bound.
   */
  private final Provider<CancelDraftEffectHandler> implProvider;

  public MobiusEditorModule_ProvideCancelDraftEffectHandlerFactory(MobiusEditorModule module,
      Provider<CancelDraftEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    return provideCancelDraftEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideCancelDraftEffectHandlerFactory create(
      MobiusEditorModule module, Provider<CancelDraftEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideCancelDraftEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideCancelDraftEffectHandler(
      MobiusEditorModule instance, CancelDraftEffectHandler impl) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive a null handler.
    return Preconditions.checkNotNull(instance.provideCancelDraftEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
