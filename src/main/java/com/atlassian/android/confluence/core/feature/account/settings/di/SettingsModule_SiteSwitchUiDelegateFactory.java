/*
 * Supplies the SiteSwitchUiDelegate interface to Dagger by routing a DefaultSiteSwitchUiDelegate
 * through SettingsModule.siteSwitchUiDelegate. Code that injects the interface receives whatever
 * object that module method returns for the resolved implementation.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultSiteSwitchUiDelegate;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_SiteSwitchUiDelegateFactory implements Factory<SiteSwitchUiDelegate> {
  private final SettingsModule module;

  private final Provider<DefaultSiteSwitchUiDelegate> implProvider;

  public SettingsModule_SiteSwitchUiDelegateFactory(SettingsModule module,
      Provider<DefaultSiteSwitchUiDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteSwitchUiDelegate get() {
    // Resolves a DefaultSiteSwitchUiDelegate each time and hands it to the module.
    return siteSwitchUiDelegate(module, implProvider.get());
  }

  public static SettingsModule_SiteSwitchUiDelegateFactory create(SettingsModule module,
      Provider<DefaultSiteSwitchUiDelegate> implProvider) {
    return new SettingsModule_SiteSwitchUiDelegateFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold the implementation; a null from the module method
   * triggers NullPointerException through Dagger's Preconditions.
   */
  public static SiteSwitchUiDelegate siteSwitchUiDelegate(SettingsModule instance,
      DefaultSiteSwitchUiDelegate impl) {
    return Preconditions.checkNotNullFromProvides(instance.siteSwitchUiDelegate(impl));
  }
}
