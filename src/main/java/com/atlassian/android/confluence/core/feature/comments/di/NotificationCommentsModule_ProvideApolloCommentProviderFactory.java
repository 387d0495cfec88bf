/*
 * Assembles an ApolloCommentProvider for the notification comments graph from four dependencies: a
 * comment client, a content-likes client, a database comment store and a Site. Each is held as a
 * Provider and resolved only when get runs, then all four go, with the stored
 * NotificationCommentsModule, to the module's provideApolloCommentProvider. The static helper
 * null-checks the result, so a missing provider surfaces as an exception rather than an injected
 * null.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.common.internal.content.data.network.ApolloContentLikesClient;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.feature.comments.data.network.ApolloCommentClient;
import com.atlassian.android.confluence.core.feature.comments.provider.ApolloCommentProvider;
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationCommentsModule_ProvideApolloCommentProviderFactory implements Factory<ApolloCommentProvider> {
  private final NotificationCommentsModule module;

  /**
   * Dependencies are stored as Providers, so constructing this factory does not create any of the
   * clients, the store or the Site.
   */
  private final Provider<ApolloCommentClient> apolloCommentClientProvider;

  private final Provider<ApolloContentLikesClient> apolloContentLikesClientProvider;

  private final Provider<DbCommentStore> dbCommentStoreProvider;

  private final Provider<Site> siteProvider;

  public NotificationCommentsModule_ProvideApolloCommentProviderFactory(
      NotificationCommentsModule module, Provider<ApolloCommentClient> apolloCommentClientProvider,
      Provider<ApolloContentLikesClient> apolloContentLikesClientProvider,
      Provider<DbCommentStore> dbCommentStoreProvider, Provider<Site> siteProvider) {
    this.module = module;
    this.apolloCommentClientProvider = apolloCommentClientProvider;
    this.apolloContentLikesClientProvider = apolloContentLikesClientProvider;
    this.dbCommentStoreProvider = dbCommentStoreProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public ApolloCommentProvider get() {
    // Arguments are resolved left to right: comment client, likes client, comment store, then
    // Site; an exception from an earlier Provider stops the later ones from being called.
    return provideApolloCommentProvider(module, apolloCommentClientProvider.get(), apolloContentLikesClientProvider.get(), dbCommentStoreProvider.get(), siteProvider.get());
  }

  public static NotificationCommentsModule_ProvideApolloCommentProviderFactory create(
      NotificationCommentsModule module, Provider<ApolloCommentClient> apolloCommentClientProvider,
      Provider<ApolloContentLikesClient> apolloContentLikesClientProvider,
      Provider<DbCommentStore> dbCommentStoreProvider, Provider<Site> siteProvider) {
    return new NotificationCommentsModule_ProvideApolloCommentProviderFactory(module, apolloCommentClientProvider, apolloContentLikesClientProvider, dbCommentStoreProvider, siteProvider);
  }

  public static ApolloCommentProvider provideApolloCommentProvider(
      NotificationCommentsModule instance, ApolloCommentClient apolloCommentClient,
      ApolloContentLikesClient contentLikesClient, DbCommentStore dbCommentStore, Site site) {
    // Parameter order must match the module method: client, likes client, store, Site; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideApolloCommentProvider(apolloCommentClient, contentLikesClient, dbCommentStore, site), "Cannot return null from a non-@Nullable @Provides method");
  }
}
