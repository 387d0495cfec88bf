/*
 * Wraps a LogoutEffectHandler as an EffectHandler for SettingsEffect subtypes that emits
 * SettingsEvent, by calling SettingsModule.performLogoutEffectHandler. get resolves the handler
 * from implProvider and hands it, together with the module stored at construction, to the static
 * method.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.LogoutEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_PerformLogoutEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<LogoutEffectHandler> implProvider;

  public SettingsModule_PerformLogoutEffectHandlerFactory(SettingsModule module,
                                                          Provider<LogoutEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Nothing is cached: every call resolves implProvider again and reruns the module method, so
   * whether callers share one handler depends on how implProvider is bound.
   */
  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    return performLogoutEffectHandler(module, implProvider.get());
  }

  public static SettingsModule_PerformLogoutEffectHandlerFactory create(SettingsModule module,
      Provider<LogoutEffectHandler> implProvider) {
    return new SettingsModule_PerformLogoutEffectHandlerFactory(module, implProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * logout handler is rejected here.
   */
  public static EffectHandler<? extends SettingsEffect, SettingsEvent> performLogoutEffectHandler(
      SettingsModule instance, LogoutEffectHandler impl) {
    return Preconditions.checkNotNullFromProvides(instance.performLogoutEffectHandler(impl));
  }
}
