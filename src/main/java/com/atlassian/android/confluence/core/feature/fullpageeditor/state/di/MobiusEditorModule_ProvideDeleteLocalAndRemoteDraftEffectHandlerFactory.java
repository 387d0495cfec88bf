/*
 * Exposes the DeleteLocalAndRemoteDraftEffectHandler to the editor as a generic EffectHandler over
 * FullPageEditorEffect subtypes and FullPageEditorEvent. The stored module and implProvider are
 * combined on each get(): the concrete handler is fetched first, the module method returns it
 * under the wider type, and checkNotNullFromProvides rejects null. create() and the static provide
 * method let component code build the factory or repeat that call.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.DeleteLocalAndRemoteDraftEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  /**
   * Holds the concrete handler type that the module method takes as its parameter, while get()
   * returns only the wider EffectHandler type.
   */
  private final Provider<DeleteLocalAndRemoteDraftEffectHandler> implProvider;

  public MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory(
      MobiusEditorModule module,
      Provider<DeleteLocalAndRemoteDraftEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    // Because implProvider is queried on each request, whether the same handler comes back depends
    // on that provider's scope.
    return provideDeleteLocalAndRemoteDraftEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory create(
      MobiusEditorModule module,
      Provider<DeleteLocalAndRemoteDraftEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvideDeleteLocalAndRemoteDraftEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> provideDeleteLocalAndRemoteDraftEffectHandler(
      MobiusEditorModule instance, DeleteLocalAndRemoteDraftEffectHandler impl) {
    // Throws NullPointerException instead of passing on a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteLocalAndRemoteDraftEffectHandler(impl));
  }
}
