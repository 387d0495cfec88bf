/*
 * Binds ViewPageActivityLauncher by running a DefaultViewPageActivityLauncher from implProvider
 * through AccountModule.provideViewPageActivityLauncher. The constructor and create only store the
 * two references. Each get call resolves a default instance and returns the module's result after
 * a null check, so the provider decides how long each default instance lives.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageActivityLauncher;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideViewPageActivityLauncherFactory
    implements Factory<ViewPageActivityLauncher> {
  private final AccountModule module;

  private final Provider<DefaultViewPageActivityLauncher> implProvider;

  public AccountModule_ProvideViewPageActivityLauncherFactory(AccountModule module,
      Provider<DefaultViewPageActivityLauncher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the implementation at request time and hands it to the static helper.
   */
  @Override
  public ViewPageActivityLauncher get() {
    return provideViewPageActivityLauncher(
        module,
        implProvider.get());
  }

  public static AccountModule_ProvideViewPageActivityLauncherFactory create(AccountModule module,
      Provider<DefaultViewPageActivityLauncher> implProvider) {
    return new AccountModule_ProvideViewPageActivityLauncherFactory(module, implProvider);
  }

  /**
   * Applies the module method and rejects a null return with NullPointerException.
   */
  public static ViewPageActivityLauncher provideViewPageActivityLauncher(AccountModule instance,
      DefaultViewPageActivityLauncher impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageActivityLauncher(impl));
  }
}
