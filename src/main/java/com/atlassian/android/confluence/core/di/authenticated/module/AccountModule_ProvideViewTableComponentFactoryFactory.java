/*
 * Produces a ViewTableComponentFactory from AccountModule alone. It takes no other dependencies,
 * so get() simply delegates to the module's no-argument method each time it is called.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideViewTableComponentFactoryFactory implements Factory<ViewTableComponentFactory> {
  private final AccountModule module;

  public AccountModule_ProvideViewTableComponentFactoryFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public ViewTableComponentFactory get() {
    return provideViewTableComponentFactory(module);
  }

  public static AccountModule_ProvideViewTableComponentFactoryFactory create(AccountModule module) {
    return new AccountModule_ProvideViewTableComponentFactoryFactory(module);
  }

  public static ViewTableComponentFactory provideViewTableComponentFactory(AccountModule instance) {
    // A null from the module triggers a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewTableComponentFactory());
  }
}
