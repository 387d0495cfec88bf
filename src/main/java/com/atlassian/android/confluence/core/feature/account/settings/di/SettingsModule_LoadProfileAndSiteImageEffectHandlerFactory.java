/*
 * Supplies the handler that loads the profile and site image as an EffectHandler over
 * SettingsEffect subtypes that emits SettingsEvent. The concrete
 * LoadProfileAndSiteImageEffectHandler is taken from implProvider each time get runs. The static
 * method then asks SettingsModule to return it under the broader handler type. create and the
 * constructor only store the module and the provider, so no handler exists until get is called.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.LoadProfileAndSiteImageEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<LoadProfileAndSiteImageEffectHandler> implProvider;

  public SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory(SettingsModule module,
                                                                    Provider<LoadProfileAndSiteImageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    return loadProfileAndSiteImageEffectHandler(module, implProvider.get());
  }

  public static SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory create(
      SettingsModule module, Provider<LoadProfileAndSiteImageEffectHandler> implProvider) {
    return new SettingsModule_LoadProfileAndSiteImageEffectHandlerFactory(module, implProvider);
  }

  /**
   * Can be called directly with an existing module and handler. The module's return value passes
   * through checkNotNullFromProvides, which throws NullPointerException on null.
   */
  public static EffectHandler<? extends SettingsEffect, SettingsEvent> loadProfileAndSiteImageEffectHandler(
      SettingsModule instance, LoadProfileAndSiteImageEffectHandler impl) {
    return Preconditions.checkNotNullFromProvides(instance.loadProfileAndSiteImageEffectHandler(impl));
  }
}
