/*
 * Resolves ApolloDraftClient for injection by running a DefaultApolloDraftClient through
 * ApolloClientModule.provideApolloDraftClient. The module and the implementation provider are
 * fixed at construction. Each get() resolves the implementation before the module method runs.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloDraftClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloDraftClientFactory implements Factory<ApolloDraftClient> {
  private final ApolloClientModule module;

  private final Provider<DefaultApolloDraftClient> implProvider;

  public ApolloClientModule_ProvideApolloDraftClientFactory(ApolloClientModule module,
      Provider<DefaultApolloDraftClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApolloDraftClient get() {
    return provideApolloDraftClient(module, implProvider.get());
  }

  public static ApolloClientModule_ProvideApolloDraftClientFactory create(ApolloClientModule module,
      Provider<DefaultApolloDraftClient> implProvider) {
    // create is a plain constructor call, so each call yields a separate factory sharing the given
    // module and provider.
    return new ApolloClientModule_ProvideApolloDraftClientFactory(module, implProvider);
  }

  public static ApolloDraftClient provideApolloDraftClient(ApolloClientModule instance,
      DefaultApolloDraftClient impl) {
    // A null from the module method fails here with NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloDraftClient(impl));
  }
}
