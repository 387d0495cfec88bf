/*
 * Resolves the AriBuilder interface to whatever AccountModule.provideAriBuilder returns when given
 * a DefaultAriBuilder. Each get call asks implProvider for an instance, so how long that instance
 * lives is decided by the provider, not by this factory.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.site.AriBuilder;
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAriBuilderFactory implements Factory<AriBuilder> {
  private final AccountModule module;

  private final Provider<DefaultAriBuilder> implProvider;

  public AccountModule_ProvideAriBuilderFactory(AccountModule module,
      Provider<DefaultAriBuilder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AriBuilder get() {
    return provideAriBuilder(
        module,
        implProvider.get());
  }

  public static AccountModule_ProvideAriBuilderFactory create(AccountModule module,
      Provider<DefaultAriBuilder> implProvider) {
    return new AccountModule_ProvideAriBuilderFactory(module, implProvider);
  }

  /**
   * Static so the module call and null check can run without a factory; a null from the module
   * raises NullPointerException.
   */
  public static AriBuilder provideAriBuilder(AccountModule instance, DefaultAriBuilder impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAriBuilder(impl));
  }
}
