/*
 * Exposes AccountModule.provideProfileCardLoaderDelegate as a Dagger Factory. The module method
 * has no inputs, so the only state kept is the module reference.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoaderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideProfileCardLoaderDelegateFactory implements Factory<ProfileCardLoaderDelegate> {
  private final AccountModule module;

  public AccountModule_ProvideProfileCardLoaderDelegateFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public ProfileCardLoaderDelegate get() {
    // Each call goes back to the module, so any reuse of the delegate depends on what the module
    // returns.
    return provideProfileCardLoaderDelegate(module);
  }

  public static AccountModule_ProvideProfileCardLoaderDelegateFactory create(AccountModule module) {
    return new AccountModule_ProvideProfileCardLoaderDelegateFactory(module);
  }

  public static ProfileCardLoaderDelegate provideProfileCardLoaderDelegate(AccountModule instance) {
    // A null delegate throws a NullPointerException with this message at this point.
    return Preconditions.checkNotNull(instance.provideProfileCardLoaderDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
