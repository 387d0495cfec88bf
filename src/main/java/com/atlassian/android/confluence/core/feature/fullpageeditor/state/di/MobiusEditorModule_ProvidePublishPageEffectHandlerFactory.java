/*
 * Supplies the page-publish effect handler as an EffectHandler over FullPageEditorEffect and
 * FullPageEditorEvent. get() asks the provider for a PagePublishEffectHandler and passes it, with
 * the stored module, to providePublishPageEffectHandler. It returns the module's result once
 * checkNotNull has confirmed it is not null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.di;

import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PagePublishEffectHandler;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobiusEditorModule_ProvidePublishPageEffectHandlerFactory implements Factory<EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent>> {
  private final MobiusEditorModule module;

  private final Provider<PagePublishEffectHandler> implProvider;

  /**
   * Only stores both arguments and checks neither for null. A null module or provider shows up
   * later, when get() dereferences it.
   */
  public MobiusEditorModule_ProvidePublishPageEffectHandlerFactory(MobiusEditorModule module,
      Provider<PagePublishEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> get() {
    return providePublishPageEffectHandler(module, implProvider.get());
  }

  public static MobiusEditorModule_ProvidePublishPageEffectHandlerFactory create(
      MobiusEditorModule module, Provider<PagePublishEffectHandler> implProvider) {
    return new MobiusEditorModule_ProvidePublishPageEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends FullPageEditorEffect, FullPageEditorEvent> providePublishPageEffectHandler(
      MobiusEditorModule instance, PagePublishEffectHandler impl) {
    // Returns the module's handler unchanged apart from the null check, which throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePublishPageEffectHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
