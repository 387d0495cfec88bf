/*
 * Supplies a RestDraftMetadataClient to Dagger by handing a DraftMetadataApiInterface to
 * DraftsModule.provideRestDraftMetadataClient and rejecting a null result. The static create and
 * provide methods give a component the same wiring without holding an instance.
 */
package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.atlassian.android.confluence.core.feature.drafts.data.network.DraftMetadataApiInterface;

public final class DraftsModule_ProvideRestDraftMetadataClientFactory implements Factory<RestDraftMetadataClient> {
  private final DraftsModule module;

  /**
   * Despite its name, retrofitProvider yields a DraftMetadataApiInterface, not a Retrofit object,
   * and that interface is what the module method receives.
   */
  private final Provider<DraftMetadataApiInterface> retrofitProvider;

  public DraftsModule_ProvideRestDraftMetadataClientFactory(DraftsModule module,
      Provider<DraftMetadataApiInterface> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestDraftMetadataClient get() {
    // Each get() resolves the interface again and calls the module again, so no client is kept
    // here.
    return provideRestDraftMetadataClient(module, retrofitProvider.get());
  }

  public static DraftsModule_ProvideRestDraftMetadataClientFactory create(DraftsModule module,
      Provider<DraftMetadataApiInterface> retrofitProvider) {
    return new DraftsModule_ProvideRestDraftMetadataClientFactory(module, retrofitProvider);
  }

  public static RestDraftMetadataClient provideRestDraftMetadataClient(DraftsModule instance,
      DraftMetadataApiInterface retrofit) {
    RestDraftMetadataClient restDraftMetadataClient = instance.provideRestDraftMetadataClient(retrofit);
    // A null client from the module ends in a NullPointerException with this message.
    Preconditions.checkNotNull(restDraftMetadataClient, "Cannot return null from a non-@Nullable @Provides method");
    return restDraftMetadataClient;
  }
}
