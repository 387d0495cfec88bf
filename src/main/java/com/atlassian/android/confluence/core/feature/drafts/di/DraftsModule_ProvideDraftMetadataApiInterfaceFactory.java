/*
 * Exposes the DraftMetadataApiInterface binding. get takes the Retrofit instance from its provider
 * and lets DraftsModule build the API interface from it.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.feature.drafts.data.network.DraftMetadataApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DraftsModule_ProvideDraftMetadataApiInterfaceFactory implements Factory<DraftMetadataApiInterface> {
  private final DraftsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DraftsModule_ProvideDraftMetadataApiInterfaceFactory(DraftsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DraftMetadataApiInterface get() {
    // Each call asks the module again with whatever Retrofit the provider returns. This class
    // caches nothing between calls.
    return provideDraftMetadataApiInterface(module, retrofitProvider.get());
  }

  public static DraftsModule_ProvideDraftMetadataApiInterfaceFactory create(DraftsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DraftsModule_ProvideDraftMetadataApiInterfaceFactory(module, retrofitProvider);
  }

  public static DraftMetadataApiInterface provideDraftMetadataApiInterface(
      DraftsModule instance, Retrofit retrofit) {
    // A null return from the module method raises a NullPointerException here instead of passing
    // null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftMetadataApiInterface(retrofit));
  }
}
