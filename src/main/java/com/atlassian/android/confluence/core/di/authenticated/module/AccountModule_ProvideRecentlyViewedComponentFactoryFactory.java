/*
 * Wraps AccountModule.provideRecentlyViewedComponentFactory in Dagger's Factory interface, so the
 * graph can ask for the recently-viewed component factory. get() and the static provider method
 * share one null-checked call into the module.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedComponentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideRecentlyViewedComponentFactoryFactory implements Factory<RecentlyViewedComponentFactory> {
  private final AccountModule module;

  public AccountModule_ProvideRecentlyViewedComponentFactoryFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public RecentlyViewedComponentFactory get() {
    // No caching happens at this level, and each get() calls the module method again.
    return provideRecentlyViewedComponentFactory(module);
  }

  public static AccountModule_ProvideRecentlyViewedComponentFactoryFactory create(
      AccountModule module) {
    return new AccountModule_ProvideRecentlyViewedComponentFactoryFactory(module);
  }

  public static RecentlyViewedComponentFactory provideRecentlyViewedComponentFactory(
      AccountModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException, so get() never hands
    // out null.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedComponentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
