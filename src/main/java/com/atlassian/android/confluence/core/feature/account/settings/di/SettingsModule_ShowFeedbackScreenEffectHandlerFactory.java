/*
 * Offers a ShowFeedbackScreenEffectHandler under the general type EffectHandler<? extends
 * SettingsEffect, SettingsEvent>, the same type as the values in the handler map that
 * SettingsModule_ProvideSettingsLoopFactory consumes. get resolves the concrete handler and passes
 * it through SettingsModule.showFeedbackScreenEffectHandler.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.ShowFeedbackScreenEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ShowFeedbackScreenEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<ShowFeedbackScreenEffectHandler> handlerProvider;

  public SettingsModule_ShowFeedbackScreenEffectHandlerFactory(SettingsModule module,
      Provider<ShowFeedbackScreenEffectHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    // The concrete handler is resolved from handlerProvider on each call and only then handed to
    // the module.
    return showFeedbackScreenEffectHandler(module, handlerProvider.get());
  }

  public static SettingsModule_ShowFeedbackScreenEffectHandlerFactory create(SettingsModule module,
      Provider<ShowFeedbackScreenEffectHandler> handlerProvider) {
    return new SettingsModule_ShowFeedbackScreenEffectHandlerFactory(module, handlerProvider);
  }

  public static EffectHandler<? extends SettingsEffect, SettingsEvent> showFeedbackScreenEffectHandler(
      SettingsModule instance, ShowFeedbackScreenEffectHandler handler) {
    // The wildcard return type hides which effect subtype the handler accepts; a null from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.showFeedbackScreenEffectHandler(handler));
  }
}
