/*
 * Supplies a SwitchSiteEffectHandler, resolved on demand from its provider, as a generic
 * EffectHandler<? extends SettingsEffect, SettingsEvent> by passing it through
 * SettingsModule.switchSiteEffectHandler. The constructor and create only keep references, so the
 * handler is not built until get.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SwitchSiteEffectHandler;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_SwitchSiteEffectHandlerFactory implements Factory<EffectHandler<? extends SettingsEffect, SettingsEvent>> {
  private final SettingsModule module;

  private final Provider<SwitchSiteEffectHandler> handlerProvider;

  public SettingsModule_SwitchSiteEffectHandlerFactory(SettingsModule module,
      Provider<SwitchSiteEffectHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EffectHandler<? extends SettingsEffect, SettingsEvent> get() {
    // Each get queries handlerProvider anew before delegating to the static method.
    return switchSiteEffectHandler(module, handlerProvider.get());
  }

  public static SettingsModule_SwitchSiteEffectHandlerFactory create(SettingsModule module,
      Provider<SwitchSiteEffectHandler> handlerProvider) {
    return new SettingsModule_SwitchSiteEffectHandlerFactory(module, handlerProvider);
  }

  public static EffectHandler<? extends SettingsEffect, SettingsEvent> switchSiteEffectHandler(
      SettingsModule instance, SwitchSiteEffectHandler handler) {
    // NullPointerException is thrown here if the module method returns null, so get either returns
    // a non-null handler or throws.
    return Preconditions.checkNotNullFromProvides(instance.switchSiteEffectHandler(handler));
  }
}
