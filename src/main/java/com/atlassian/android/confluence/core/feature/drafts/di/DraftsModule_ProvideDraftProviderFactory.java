package com.atlassian.android.confluence.core.feature.drafts.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase;
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient;
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DraftProvider from a DraftReader, the REST and Apollo draft clients, the
 * authenticated Room database and SiteConfig.
 */
public final class DraftsModule_ProvideDraftProviderFactory implements Factory<DraftProvider> {
  private final DraftsModule module;

  /**
   * The DraftReader comes from whatever binding supplies it, not from this factory, so its
   * lifetime is set by that binding.
   */
  private final Provider<DraftReader> draftReaderProvider;

  private final Provider<RestDraftClient> restDraftClientProvider;

  private final Provider<ApolloDraftClient> apolloDraftClientProvider;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public DraftsModule_ProvideDraftProviderFactory(DraftsModule module,
      Provider<DraftReader> draftReaderProvider,
      Provider<RestDraftClient> restDraftClientProvider,
      Provider<ApolloDraftClient> apolloDraftClientProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.module = module;
    this.draftReaderProvider = draftReaderProvider;
    this.restDraftClientProvider = restDraftClientProvider;
    this.apolloDraftClientProvider = apolloDraftClientProvider;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public DraftProvider get() {
    // Providers are called left to right in constructor order. Each get() asks the module for a
    // DraftProvider again, unless a wrapper caches the result.
    return provideDraftProvider(module, draftReaderProvider.get(), restDraftClientProvider.get(), apolloDraftClientProvider.get(), authenticatedRoomDatabaseProvider.get(), siteConfigProvider.get());
  }

  public static DraftsModule_ProvideDraftProviderFactory create(DraftsModule module,
      Provider<DraftReader> draftReaderProvider,
      Provider<RestDraftClient> restDraftClientProvider,
      Provider<ApolloDraftClient> apolloDraftClientProvider,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new DraftsModule_ProvideDraftProviderFactory(module, draftReaderProvider, restDraftClientProvider, apolloDraftClientProvider, authenticatedRoomDatabaseProvider, siteConfigProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a DraftProvider without going through
   * providers.
   */
  public static DraftProvider provideDraftProvider(DraftsModule instance, DraftReader draftReader,
      RestDraftClient restDraftClient, ApolloDraftClient apolloDraftClient,
      AuthenticatedRoomDatabase authenticatedRoomDatabase, SiteConfig siteConfig) {
    DraftProvider draftProvider = instance.provideDraftProvider(draftReader, restDraftClient, apolloDraftClient, authenticatedRoomDatabase, siteConfig);
    // A null return throws here instead of reaching injection targets.
    Preconditions.checkNotNull(draftProvider, "Cannot return null from a non-@Nullable @Provides method");
    return draftProvider;
  }
}
