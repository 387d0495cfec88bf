/*
 * Builds a ProfileCardLoader from a ProfileProvider and a MessageDelegate by delegating to
 * AccountModule.provideProfileLoader. Both inputs are resolved from their providers on every get
 * call, profile provider first, and neither is cached here. The static provideProfileLoader
 * carries the module call plus the null check, and get is a thin wrapper that supplies fresh
 * dependencies to it.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideProfileLoaderFactory implements Factory<ProfileCardLoader> {
  private final AccountModule module;

  /**
   * Despite its name, this field is a Provider of ProfileProvider, and each get call obtains one
   * ProfileProvider from it.
   */
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public AccountModule_ProvideProfileLoaderFactory(AccountModule module,
      Provider<ProfileProvider> profileProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  /**
   * The two providers are called in argument order, so a failure in the profile provider stops the
   * message delegate from being requested.
   */
  @Override
  public ProfileCardLoader get() {
    return provideProfileLoader(
        module,
        profileProvider.get(),
        messageDelegateProvider.get());
  }

  public static AccountModule_ProvideProfileLoaderFactory create(AccountModule module,
      Provider<ProfileProvider> profileProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new AccountModule_ProvideProfileLoaderFactory(module, profileProvider, messageDelegateProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing loader fails at injection
   * time.
   */
  public static ProfileCardLoader provideProfileLoader(AccountModule instance,
      ProfileProvider profileProvider, MessageDelegate messageDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileLoader(profileProvider, messageDelegate));
  }
}
