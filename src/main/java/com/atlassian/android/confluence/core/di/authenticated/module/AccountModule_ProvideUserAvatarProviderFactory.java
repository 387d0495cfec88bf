/*
 * Exposes DefaultUserAvatarProvider under the UserAvatarProvider interface through
 * AccountModule.provideUserAvatarProvider. The constructor only stores the module and the
 * provider. Nothing is resolved until get(), which fetches the implementation and forwards it to
 * the module.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.account.provider.DefaultUserAvatarProvider;
import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideUserAvatarProviderFactory implements Factory<UserAvatarProvider> {
  private final AccountModule module;

  private final Provider<DefaultUserAvatarProvider> implProvider;

  public AccountModule_ProvideUserAvatarProviderFactory(AccountModule module,
      Provider<DefaultUserAvatarProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserAvatarProvider get() {
    return provideUserAvatarProvider(module, implProvider.get());
  }

  public static AccountModule_ProvideUserAvatarProviderFactory create(AccountModule module,
      Provider<DefaultUserAvatarProvider> implProvider) {
    return new AccountModule_ProvideUserAvatarProviderFactory(module, implProvider);
  }

  public static UserAvatarProvider provideUserAvatarProvider(AccountModule instance,
      DefaultUserAvatarProvider impl) {
    // Rejects a null result from the module with a NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAvatarProvider(impl));
  }
}
