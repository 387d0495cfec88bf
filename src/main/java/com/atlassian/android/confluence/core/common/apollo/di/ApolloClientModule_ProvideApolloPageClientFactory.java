/*
 * Produces an ApolloPageClient on demand. get() pulls an ApolloClient from its provider and passes
 * it, with the stored module, to provideApolloPageClient. That helper delegates to
 * ApolloClientModule and insists on a non-null result.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloPageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloPageClientFactory implements Factory<ApolloPageClient> {
  /**
   * The module whose provideApolloPageClient method does the actual construction; the field is
   * final and never reassigned.
   */
  private final ApolloClientModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public ApolloClientModule_ProvideApolloPageClientFactory(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ApolloPageClient get() {
    return provideApolloPageClient(module, apolloClientProvider.get());
  }

  public static ApolloClientModule_ProvideApolloPageClientFactory create(ApolloClientModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new ApolloClientModule_ProvideApolloPageClientFactory(module, apolloClientProvider);
  }

  public static ApolloPageClient provideApolloPageClient(ApolloClientModule instance,
      ApolloClient apolloClient) {
    // NullPointerException is thrown here if the module method returns null, so callers of get()
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloPageClient(apolloClient));
  }
}
