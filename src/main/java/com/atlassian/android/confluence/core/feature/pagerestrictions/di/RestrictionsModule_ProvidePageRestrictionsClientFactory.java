/*
 * Yields the PageRestrictionsClient binding by obtaining a DefaultPageRestrictionsClient from its
 * provider and handing it to RestrictionsModule.providePageRestrictionsClient, so consumers see
 * only the interface type. The module instance and the provider are fixed at construction and read
 * on every get().
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.di;

import com.atlassian.android.confluence.core.feature.pagerestrictions.network.DefaultPageRestrictionsClient;
import com.atlassian.android.confluence.core.feature.pagerestrictions.network.PageRestrictionsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsModule_ProvidePageRestrictionsClientFactory implements Factory<PageRestrictionsClient> {
  private final RestrictionsModule module;

  private final Provider<DefaultPageRestrictionsClient> implProvider;

  public RestrictionsModule_ProvidePageRestrictionsClientFactory(RestrictionsModule module,
      Provider<DefaultPageRestrictionsClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageRestrictionsClient get() {
    // Nothing is cached here: each call asks implProvider for a client and runs the module method
    // again.
    return providePageRestrictionsClient(module, implProvider.get());
  }

  public static RestrictionsModule_ProvidePageRestrictionsClientFactory create(
      RestrictionsModule module,
      Provider<DefaultPageRestrictionsClient> implProvider) {
    return new RestrictionsModule_ProvidePageRestrictionsClientFactory(module, implProvider);
  }

  public static PageRestrictionsClient providePageRestrictionsClient(RestrictionsModule instance,
      DefaultPageRestrictionsClient impl) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException rather than hand out a null client.
    return Preconditions.checkNotNullFromProvides(instance.providePageRestrictionsClient(impl));
  }
}
