/*
 * Supplies the account-initialized analytics tracker to the Dagger graph by asking a provider for
 * the concrete default tracker and passing it through AccountModule.applicationInitializedTracker,
 * whose return value is what callers receive under the interface type. The module and provider are
 * fixed at construction, and the default tracker is requested only when get() runs. This class
 * caches nothing, so every get() repeats both the provider lookup and the module call.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.internal.account.AccountInitializedAnalyticsTracker;
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializedAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Use this factory to inject an instance for {@link AccountInitializedAnalyticsTracker}
 */
public final class AccountModule_ApplicationInitializedTrackerFactory implements Factory<AccountInitializedAnalyticsTracker> {
  private final AccountModule module;

  private final Provider<DefaultAccountInitializedAnalyticsTracker> implProvider;

  public AccountModule_ApplicationInitializedTrackerFactory(AccountModule module,
      Provider<DefaultAccountInitializedAnalyticsTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AccountInitializedAnalyticsTracker get() {
    // The provider is resolved here rather than in the constructor, so building the factory never
    // creates a tracker.
    return applicationInitializedTracker(module, implProvider.get());
  }

  public static AccountModule_ApplicationInitializedTrackerFactory create(
      AccountModule module,
      Provider<DefaultAccountInitializedAnalyticsTracker> implProvider) {
    return new AccountModule_ApplicationInitializedTrackerFactory(module, implProvider);
  }

  public static AccountInitializedAnalyticsTracker applicationInitializedTracker(
      AccountModule instance, DefaultAccountInitializedAnalyticsTracker impl) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.applicationInitializedTracker(impl));
  }
}
