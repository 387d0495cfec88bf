/*
 * Builds a RestPageClient for the dependency graph by passing a Retrofit instance to
 * AccountModule.provideRestPageClient. Each get() takes Retrofit from the injected provider at
 * call time, so the client is built from whatever Retrofit that provider currently supplies. The
 * static helper then rejects a null client.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.body.data.network.RestPageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountModule_ProvideRestPageClientFactory implements Factory<RestPageClient> {
  private final AccountModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountModule_ProvideRestPageClientFactory(AccountModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestPageClient get() {
    // Retrofit is fetched at call time rather than at construction, so constructing this factory
    // does not require Retrofit to be ready.
    return provideRestPageClient(module, retrofitProvider.get());
  }

  public static AccountModule_ProvideRestPageClientFactory create(AccountModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountModule_ProvideRestPageClientFactory(module, retrofitProvider);
  }

  public static RestPageClient provideRestPageClient(AccountModule instance, Retrofit retrofit) {
    // The module turns the Retrofit instance into the client. A null result makes checkNotNull
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestPageClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
