/*
 * Creates DefaultRestrictionsUpdater objects for Dagger from a single SignedInAuthAccountProvider
 * supplied through a provider. create() stores the provider, get() unwraps it on each call, and
 * newInstance() builds the updater from an account provider already at hand.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state;

import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.internal.Factory;

public final class DefaultRestrictionsUpdater_Factory implements Factory<DefaultRestrictionsUpdater> {
  private final javax.inject.Provider<SignedInAuthAccountProvider> accountProvider;

  public DefaultRestrictionsUpdater_Factory(
      javax.inject.Provider<SignedInAuthAccountProvider> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public DefaultRestrictionsUpdater get() {
    // Each call produces a separate updater, though all of them may wrap the same account provider
    // if that binding is shared.
    return newInstance(accountProvider.get());
  }

  public static DefaultRestrictionsUpdater_Factory create(
      javax.inject.Provider<SignedInAuthAccountProvider> accountProvider) {
    return new DefaultRestrictionsUpdater_Factory(accountProvider);
  }

  public static DefaultRestrictionsUpdater newInstance(SignedInAuthAccountProvider accountProvider) {
    return new DefaultRestrictionsUpdater(accountProvider);
  }
}
