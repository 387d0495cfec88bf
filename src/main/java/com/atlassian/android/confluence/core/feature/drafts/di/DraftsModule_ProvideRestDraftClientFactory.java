/*
 * Supplies a RestDraftClient to Dagger by passing the Retrofit instance from retrofitProvider to
 * DraftsModule.provideRestDraftClient. The result is returned only if it is non-null.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DraftsModule_ProvideRestDraftClientFactory implements Factory<RestDraftClient> {
  private final DraftsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DraftsModule_ProvideRestDraftClientFactory(DraftsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestDraftClient get() {
    // Retrofit is requested on every get(), so each call runs the module method again with
    // whatever that provider returns.
    return provideRestDraftClient(module, retrofitProvider.get());
  }

  public static DraftsModule_ProvideRestDraftClientFactory create(DraftsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DraftsModule_ProvideRestDraftClientFactory(module, retrofitProvider);
  }

  public static RestDraftClient provideRestDraftClient(DraftsModule instance, Retrofit retrofit) {
    RestDraftClient restDraftClient = instance.provideRestDraftClient(retrofit);
    // If the module returns null, this throws a NullPointerException, so callers never receive a
    // null client.
    Preconditions.checkNotNull(restDraftClient, "Cannot return null from a non-@Nullable @Provides method");
    return restDraftClient;
  }
}
