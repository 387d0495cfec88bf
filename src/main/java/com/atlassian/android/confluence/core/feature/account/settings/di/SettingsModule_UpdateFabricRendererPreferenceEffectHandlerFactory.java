/*
 * Wraps an UpdateFabricRendererPreferenceEffectHandler as EffectHandler<? extends SettingsEffect,
 * SettingsEvent>, the value type of the effect-handler map taken by
 * SettingsModule_ProvideSettingsLoopFactory. get pulls the concrete handler from its provider and
 * passes it through SettingsModule.updateFabricRendererPreferenceEffectHandler; construction
 * itself queries nothing.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateFabricRendererPreferenceEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Matches the other effect-handler factories in this package in shape, differing only in the
 * concrete handler type and the module method called.
 */
public final class SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<UpdateFabricRendererPreferenceEffectHandler> handlerProvider;

  public SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory(SettingsModule module,
      Provider<UpdateFabricRendererPreferenceEffectHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    // Resolution happens per call, so the provider's binding decides whether handlers are shared.
    return updateFabricRendererPreferenceEffectHandler(module, handlerProvider.get());
  }

  public static SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory create(
      SettingsModule module,
      Provider<UpdateFabricRendererPreferenceEffectHandler> handlerProvider) {
    return new SettingsModule_UpdateFabricRendererPreferenceEffectHandlerFactory(module, handlerProvider);
  }

  public static EffectHandler<? extends SettingsEffect, SettingsEvent> updateFabricRendererPreferenceEffectHandler(
      SettingsModule instance, UpdateFabricRendererPreferenceEffectHandler handler) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.updateFabricRendererPreferenceEffectHandler(handler));
  }
}
