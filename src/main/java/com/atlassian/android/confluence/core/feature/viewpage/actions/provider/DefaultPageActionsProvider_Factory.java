/*
 * Builds DefaultPageActionsProvider instances for Dagger injection. It takes the metadata store
 * and the page actions client from two providers at the moment get() runs, not when the factory is
 * built. create() wraps the two providers in a new factory. newInstance() is the direct
 * constructor path that get() goes through, so a caller that already holds both dependencies can
 * skip the providers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.actions.provider;

import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultPageActionsProvider. Each get() builds a new provider over the metadata store
 * and the page actions client.
 */
public final class DefaultPageActionsProvider_Factory implements Factory<DefaultPageActionsProvider> {
  private final Provider<DbPageMetadataStore> pageMetadataStoreProvider;

  private final Provider<PageActionsClient> pageActionsClientProvider;

  public DefaultPageActionsProvider_Factory(Provider<DbPageMetadataStore> pageMetadataStoreProvider, Provider<PageActionsClient> pageActionsClientProvider) {
    this.pageMetadataStoreProvider = pageMetadataStoreProvider;
    this.pageActionsClientProvider = pageActionsClientProvider;
  }

  @Override
  public DefaultPageActionsProvider get() {
    // Each dependency is fetched from its provider on every call, so whether two built providers
    // share one store or client depends on how those providers are scoped.
    return newInstance(pageMetadataStoreProvider.get(), pageActionsClientProvider.get());
  }

  public static DefaultPageActionsProvider_Factory create(Provider<DbPageMetadataStore> pageMetadataStoreProvider, Provider<PageActionsClient> pageActionsClientProvider) {
    return new DefaultPageActionsProvider_Factory(pageMetadataStoreProvider, pageActionsClientProvider);
  }

  public static DefaultPageActionsProvider newInstance(DbPageMetadataStore pageMetadataStore, PageActionsClient pageActionsClient) {
    return new DefaultPageActionsProvider(pageMetadataStore, pageActionsClient);
  }
}
