/*
 * Hands out an AccountMatcher produced by MediaModule.provideAccountPredicate from the current
 * ConnieAccount. The account provider is stored at construction. It is resolved on each get(), and
 * the static method rejects a null result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideAccountPredicateFactory implements Factory<AccountMatcher> {
  private final MediaModule module;

  private final Provider<ConnieAccount> connieAccountProvider;

  public MediaModule_ProvideAccountPredicateFactory(MediaModule module,
      Provider<ConnieAccount> connieAccountProvider) {
    this.module = module;
    this.connieAccountProvider = connieAccountProvider;
  }

  @Override
  public AccountMatcher get() {
    // The account is looked up again on each call and no matcher is cached here, so each call
    // reaches the module afresh.
    return provideAccountPredicate(module, connieAccountProvider.get());
  }

  /**
   * Only wraps its arguments; the account is not read until get().
   */
  public static MediaModule_ProvideAccountPredicateFactory create(MediaModule module,
      Provider<ConnieAccount> connieAccountProvider) {
    return new MediaModule_ProvideAccountPredicateFactory(module, connieAccountProvider);
  }

  public static AccountMatcher provideAccountPredicate(MediaModule instance,
      ConnieAccount connieAccount) {
    // A null from the module becomes a NullPointerException rather than a null matcher.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountPredicate(connieAccount));
  }
}
