/*
 * Hands out an ApolloContentLikesClient by passing a DefaultApolloContentLikesClient to
 * ApolloClientModule, which returns the client under the interface type. get() asks implProvider
 * for the implementation. The static provideApolloContentLikesClient then calls the module and
 * rejects a null result.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.content.data.network.DefaultApolloContentLikesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloContentLikesClientFactory implements Factory<ApolloContentLikesClient> {
  private final ApolloClientModule module;

  private final Provider<DefaultApolloContentLikesClient> implProvider;

  public ApolloClientModule_ProvideApolloContentLikesClientFactory(ApolloClientModule module,
      Provider<DefaultApolloContentLikesClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApolloContentLikesClient get() {
    // implProvider is asked on every call and nothing is cached here, so whether an instance is
    // reused depends entirely on that provider.
    return provideApolloContentLikesClient(module, implProvider.get());
  }

  public static ApolloClientModule_ProvideApolloContentLikesClientFactory create(
      ApolloClientModule module, Provider<DefaultApolloContentLikesClient> implProvider) {
    return new ApolloClientModule_ProvideApolloContentLikesClientFactory(module, implProvider);
  }

  public static ApolloContentLikesClient provideApolloContentLikesClient(
      ApolloClientModule instance, DefaultApolloContentLikesClient impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloContentLikesClient(impl));
  }
}
