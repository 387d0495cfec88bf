/*
 * Binds ShortlinkAnalytics for the graph by resolving DefaultShortlinkAnalytics from implProvider
 * and passing it to DeeplinkModule.provideShortlinkAnalytics. Whatever the module returns for that
 * impl is what consumers of ShortlinkAnalytics receive, and get() checks that it is not null.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import com.atlassian.android.confluence.core.common.internal.deeplink.DefaultShortlinkAnalytics;
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkModule_ProvideShortlinkAnalyticsFactory implements Factory<ShortlinkAnalytics> {
  private final DeeplinkModule module;

  private final Provider<DefaultShortlinkAnalytics> implProvider;

  public DeeplinkModule_ProvideShortlinkAnalyticsFactory(DeeplinkModule module,
      Provider<DefaultShortlinkAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShortlinkAnalytics get() {
    return provideShortlinkAnalytics(module, implProvider.get());
  }

  public static DeeplinkModule_ProvideShortlinkAnalyticsFactory create(DeeplinkModule module,
      Provider<DefaultShortlinkAnalytics> implProvider) {
    return new DeeplinkModule_ProvideShortlinkAnalyticsFactory(module, implProvider);
  }

  public static ShortlinkAnalytics provideShortlinkAnalytics(DeeplinkModule module,
      DefaultShortlinkAnalytics impl) {
    // A null from provideShortlinkAnalytics throws NullPointerException here, so a module change
    // that returns null fails at injection time instead of later.
    return Preconditions.checkNotNullFromProvides(module.provideShortlinkAnalytics(impl));
  }
}
