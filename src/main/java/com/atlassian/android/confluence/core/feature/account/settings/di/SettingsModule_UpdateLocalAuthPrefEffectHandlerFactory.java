/*
 * Exposes an UpdateLocalAuthEffectHandler under the generic EffectHandler<? extends
 * SettingsEffect, SettingsEvent> type by resolving it from handlerProvider in get and passing it
 * through SettingsModule.updateLocalAuthPrefEffectHandler. The class and module-method names say
 * LocalAuthPref while the handler type says LocalAuth; both refer to the same injected handler.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.UpdateLocalAuthEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<UpdateLocalAuthEffectHandler> handlerProvider;

  public SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory(SettingsModule module,
      Provider<UpdateLocalAuthEffectHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    // The handler is obtained on each call, never at construction, so a failing provider surfaces
    // only when get runs.
    return updateLocalAuthPrefEffectHandler(module, handlerProvider.get());
  }

  public static SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory create(SettingsModule module,
      Provider<UpdateLocalAuthEffectHandler> handlerProvider) {
    return new SettingsModule_UpdateLocalAuthPrefEffectHandlerFactory(module, handlerProvider);
  }

  public static EffectHandler<? extends SettingsEffect, SettingsEvent> updateLocalAuthPrefEffectHandler(
      SettingsModule instance, UpdateLocalAuthEffectHandler handler) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.updateLocalAuthPrefEffectHandler(handler));
  }
}
