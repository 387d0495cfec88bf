/*
 * Provides an UpdateShakeToFeedbackPreferenceEffectHandler as EffectHandler<? extends
 * SettingsEffect, SettingsEvent>, matching the value type of the handler map passed to the
 * settings loop factory. get resolves the concrete handler from its provider and passes it through
 * SettingsModule.updateShakeToFeedbackPreferenceEffectHandler, whose result is null-checked.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateShakeToFeedbackPreferenceEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<UpdateShakeToFeedbackPreferenceEffectHandler> handlerProvider;

  /**
   * Keeps references only; handlerProvider is not queried until get.
   */
  public SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory(SettingsModule module,
      Provider<UpdateShakeToFeedbackPreferenceEffectHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    // A fresh lookup on each call; if the provider throws, the module method is never reached.
    return updateShakeToFeedbackPreferenceEffectHandler(module, handlerProvider.get());
  }

  public static SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory create(
      SettingsModule module,
      Provider<UpdateShakeToFeedbackPreferenceEffectHandler> handlerProvider) {
    return new SettingsModule_UpdateShakeToFeedbackPreferenceEffectHandlerFactory(module, handlerProvider);
  }

  public static EffectHandler<? extends SettingsEffect, SettingsEvent> updateShakeToFeedbackPreferenceEffectHandler(
      SettingsModule instance, UpdateShakeToFeedbackPreferenceEffectHandler handler) {
    // A null return from the module method becomes a NullPointerException here, so get never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.updateShakeToFeedbackPreferenceEffectHandler(handler));
  }
}
