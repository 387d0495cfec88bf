/*
 * Binds HandleLinkClickedEffectHandler under the editor's generic EffectHandler type, which takes
 * some FullPageEditorEffect subtype and emits FullPageEditorEvent. Each get() fetches the concrete
 * handler from implProvider, passes it to
 * MobiusEditorModule.provideHandleLinkClickedEffectHandler, and null-checks the result. create()
 * and the static provide method expose this path to component code.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.HandleLinkClickedEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * The concrete handler type matches the module method's parameter, and only the returned value
   * is widened.
   */
  private final Provider<HandleLinkClickedEffectHandler> implProvider;

  public MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory(MobiusEditorModule module,
      Provider<HandleLinkClickedEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // No instance is stored, so every request goes back through implProvider and the module.
    return provideHandleLinkClickedEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory create(
      MobiusEditorModule module, Provider<HandleLinkClickedEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideHandleLinkClickedEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideHandleLinkClickedEffectHandler(
      MobiusEditorModule instance, HandleLinkClickedEffectHandler impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHandleLinkClickedEffectHandler(impl));
  }
}
