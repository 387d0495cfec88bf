/*
 * Supplies a Provider of AppSwitcher from the module's appSwitcherProvider method. The Provider
 * type is the appchrome one imported above, not javax.inject.Provider, so get returns that
 * provider object itself rather than an AppSwitcher.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.Provider;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AppSwitcherProviderFactory implements Factory<Provider<AppSwitcher>> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AppSwitcherProviderFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public Provider<AppSwitcher> get() {
    return appSwitcherProvider(module);
  }

  public static MobilekitApplicationServices_AppSwitcherProviderFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AppSwitcherProviderFactory(module);
  }

  public static Provider<AppSwitcher> appSwitcherProvider(MobilekitApplicationServices instance) {
    // A null provider from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.appSwitcherProvider());
  }
}
