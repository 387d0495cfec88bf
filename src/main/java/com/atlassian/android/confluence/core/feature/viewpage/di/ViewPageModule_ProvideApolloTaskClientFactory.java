/*
 * Exposes DefaultApolloTaskClient under the ApolloTaskClient interface. get() takes the concrete
 * instance from implProvider, and ViewPageModule.provideApolloTaskClient returns it as the
 * interface type.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.ApolloTaskClient;
import com.atlassian.android.confluence.core.feature.viewpage.task.data.network.DefaultApolloTaskClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideApolloTaskClientFactory implements Factory<ApolloTaskClient> {
  private final ViewPageModule module;

  /**
   * Typed to the concrete class, so the graph must be able to build a DefaultApolloTaskClient for
   * this factory to produce anything.
   */
  private final Provider<DefaultApolloTaskClient> implProvider;

  public ViewPageModule_ProvideApolloTaskClientFactory(ViewPageModule module,
      Provider<DefaultApolloTaskClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ApolloTaskClient get() {
    return provideApolloTaskClient(module, implProvider.get());
  }

  public static ViewPageModule_ProvideApolloTaskClientFactory create(ViewPageModule module,
      Provider<DefaultApolloTaskClient> implProvider) {
    return new ViewPageModule_ProvideApolloTaskClientFactory(module, implProvider);
  }

  public static ApolloTaskClient provideApolloTaskClient(ViewPageModule instance,
      DefaultApolloTaskClient impl) {
    // Rejects a null return from the module method with a NullPointerException before the client
    // reaches any caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloTaskClient(impl));
  }
}
