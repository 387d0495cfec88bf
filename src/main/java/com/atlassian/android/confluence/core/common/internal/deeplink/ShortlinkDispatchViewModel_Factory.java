/*
 * Supplies ShortlinkDispatchViewModel instances for Dagger, taking their single
 * ShortlinkIntentResolver dependency from a provider. get() resolves that provider and passes the
 * result to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchViewModel.
 *
 * @see Factory
 */
public final class ShortlinkDispatchViewModel_Factory implements Factory<ShortlinkDispatchViewModel> {
  private final Provider<ShortlinkIntentResolver> shortlinkIntentResolverProvider;

  public ShortlinkDispatchViewModel_Factory(
      Provider<ShortlinkIntentResolver> shortlinkIntentResolverProvider) {
    this.shortlinkIntentResolverProvider = shortlinkIntentResolverProvider;
  }

  @Override
  public ShortlinkDispatchViewModel get() {
    // Every call builds a new view model, because the factory keeps no instance of its own.
    return newInstance(shortlinkIntentResolverProvider.get());
  }

  public static ShortlinkDispatchViewModel_Factory create(
      Provider<ShortlinkIntentResolver> shortlinkIntentResolverProvider) {
    return new ShortlinkDispatchViewModel_Factory(shortlinkIntentResolverProvider);
  }

  public static ShortlinkDispatchViewModel newInstance(ShortlinkIntentResolver shortlinkIntentResolver) {
    return new ShortlinkDispatchViewModel(shortlinkIntentResolver);
  }
}
