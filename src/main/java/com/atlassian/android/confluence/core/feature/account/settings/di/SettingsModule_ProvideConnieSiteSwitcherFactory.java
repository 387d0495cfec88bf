/*
 * Makes a ConnieSiteSwitcher available by taking a DefaultConnieSiteSwitcher from its provider and
 * letting SettingsModule.provideConnieSiteSwitcher return it as a ConnieSiteSwitcher. The module
 * is kept from construction, and the concrete switcher is resolved anew on each get. This is the
 * same type that SettingsFragment_Factory asks for through its site switcher provider.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di;

import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.DefaultConnieSiteSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideConnieSiteSwitcherFactory implements Factory<ConnieSiteSwitcher> {
  private final SettingsModule module;

  private final Provider<DefaultConnieSiteSwitcher> connieSiteSwitcherProvider;

  public SettingsModule_ProvideConnieSiteSwitcherFactory(SettingsModule module,
                                                         Provider<DefaultConnieSiteSwitcher> connieSiteSwitcherProvider) {
    this.module = module;
    this.connieSiteSwitcherProvider = connieSiteSwitcherProvider;
  }

  @Override
  public ConnieSiteSwitcher get() {
    return provideConnieSiteSwitcher(module, connieSiteSwitcherProvider.get());
  }

  public static SettingsModule_ProvideConnieSiteSwitcherFactory create(SettingsModule module,
      Provider<DefaultConnieSiteSwitcher> connieSiteSwitcherProvider) {
    return new SettingsModule_ProvideConnieSiteSwitcherFactory(module, connieSiteSwitcherProvider);
  }

  /**
   * Whatever the module returns is passed to checkNotNullFromProvides, which throws
   * NullPointerException instead of returning a null switcher.
   */
  public static ConnieSiteSwitcher provideConnieSiteSwitcher(SettingsModule instance,
      DefaultConnieSiteSwitcher connieSiteSwitcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnieSiteSwitcher(connieSiteSwitcher));
  }
}
