/*
 * Lets the dependency graph get a LogoutBroadcaster by delegating to
 * AccountModule.provideLogoutBroadcaster through Dagger's Factory interface. Each get() first
 * takes a LocalLogoutBroadcaster from the injected provider. It then hands that broadcaster to the
 * static helper, which calls the module and refuses a null result. The static create and
 * provideLogoutBroadcaster methods let callers build the factory or run the provision without
 * keeping an instance.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.LocalLogoutBroadcaster;
import com.atlassian.android.confluence.core.common.internal.account.LogoutBroadcaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideLogoutBroadcasterFactory implements Factory<LogoutBroadcaster> {
  private final AccountModule module;

  private final Provider<LocalLogoutBroadcaster> logoutBroadcasterProvider;

  public AccountModule_ProvideLogoutBroadcasterFactory(AccountModule module,
      Provider<LocalLogoutBroadcaster> logoutBroadcasterProvider) {
    this.module = module;
    this.logoutBroadcasterProvider = logoutBroadcasterProvider;
  }

  @Override
  public LogoutBroadcaster get() {
    // The provider is queried on every call, so whether callers share one broadcaster depends on
    // that provider, not on this factory.
    return provideLogoutBroadcaster(module, logoutBroadcasterProvider.get());
  }

  public static AccountModule_ProvideLogoutBroadcasterFactory create(AccountModule module,
      Provider<LocalLogoutBroadcaster> logoutBroadcasterProvider) {
    return new AccountModule_ProvideLogoutBroadcasterFactory(module, logoutBroadcasterProvider);
  }

  public static LogoutBroadcaster provideLogoutBroadcaster(AccountModule instance,
      LocalLogoutBroadcaster broadcaster) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideLogoutBroadcaster(broadcaster), "Cannot return null from a non-@Nullable @Provides method");
  }
}
