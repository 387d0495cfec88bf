/*
 * Exposes the AuthAccountProfileUpdater interface by routing a DefaultAuthAccountProfileUpdater
 * from its provider through AccountModule.provideAuthAccountUpdater. Construction only stores the
 * module and the provider, and the updater is requested when get() runs. Each get() call repeats
 * both the provider lookup and the module call.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.AuthAccountProfileUpdater;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAuthAccountProfileUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Use this factory to inject the implementation of {@link AuthAccountProfileUpdater}
 */
public final class AccountModule_ProvideAuthAccountUpdaterFactory implements Factory<AuthAccountProfileUpdater> {
  private final AccountModule module;

  /**
   * Typed to the concrete class while get() returns the interface; the module method performs that
   * narrowing.
   */
  private final Provider<DefaultAuthAccountProfileUpdater> implProvider;

  public AccountModule_ProvideAuthAccountUpdaterFactory(AccountModule module,
      Provider<DefaultAuthAccountProfileUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthAccountProfileUpdater get() {
    return provideAuthAccountUpdater(module, implProvider.get());
  }

  public static AccountModule_ProvideAuthAccountUpdaterFactory create(AccountModule module,
      Provider<DefaultAuthAccountProfileUpdater> implProvider) {
    return new AccountModule_ProvideAuthAccountUpdaterFactory(module, implProvider);
  }

  public static AuthAccountProfileUpdater provideAuthAccountUpdater(AccountModule instance,
      DefaultAuthAccountProfileUpdater impl) {
    // A null from provideAuthAccountUpdater fails here with a NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAccountUpdater(impl));
  }
}
