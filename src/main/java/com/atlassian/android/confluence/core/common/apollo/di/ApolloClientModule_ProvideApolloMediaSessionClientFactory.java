/*
 * Exposes MediaSessionClient by passing the injected DefaultMediaSessionClient to
 * ApolloClientModule.provideApolloMediaSessionClient and returning its result as the
 * MediaSessionClient type. get() resolves the dependency, and the static helper calls the module
 * and checks for null. The helper can also be called directly with a ready-made implementation.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.atlassian.android.confluence.core.common.internal.media.data.network.DefaultMediaSessionClient;
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloClientModule_ProvideApolloMediaSessionClientFactory implements Factory<MediaSessionClient> {
  private final ApolloClientModule module;

  private final Provider<DefaultMediaSessionClient> implProvider;

  public ApolloClientModule_ProvideApolloMediaSessionClientFactory(ApolloClientModule module,
      Provider<DefaultMediaSessionClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaSessionClient get() {
    return provideApolloMediaSessionClient(module, implProvider.get());
  }

  public static ApolloClientModule_ProvideApolloMediaSessionClientFactory create(
      ApolloClientModule module, Provider<DefaultMediaSessionClient> implProvider) {
    return new ApolloClientModule_ProvideApolloMediaSessionClientFactory(module, implProvider);
  }

  public static MediaSessionClient provideApolloMediaSessionClient(ApolloClientModule instance,
      DefaultMediaSessionClient impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloMediaSessionClient(impl));
  }
}
