/*
 * Builds a DefaultMetadataProvider from thirteen dependencies, each held as a javax.inject
 * Provider so nothing is created until an instance is requested. The constructor and create only
 * store the providers, and get pulls one value from each provider and hands them to newInstance,
 * which calls the DefaultMetadataProvider constructor with the same arguments in the same order.
 * Each call to get builds a fresh DefaultMetadataProvider, while whether its dependencies are new
 * or shared depends on how each Provider is bound elsewhere in the Dagger graph.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.provider;

import com.atlassian.android.confluence.core.common.db.user.DbUserStore;
import com.atlassian.android.confluence.core.common.internal.data.db.TransactionHelper;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider;
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore;
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient;
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory, so the component can ask for a DefaultMetadataProvider through the
 * same Provider interface used for the dependencies held below.
 */
public final class DefaultMetadataProvider_Factory implements Factory<DefaultMetadataProvider> {
  /**
   * Each Provider field is kept unresolved, so a dependency that is costly or scoped is only
   * obtained when get runs, not when this factory is built.
   */
  private final Provider<PageMetadataClient> pageMetadataClientProvider;

  private final Provider<PageMetadataStore> dbPageMetadataStoreProvider;

  private final Provider<DbUserStore> dbUserStoreProvider;

  private final Provider<DbPageLikedUserStore> dbPageLikedUserStoreProvider;

  private final Provider<DbPageContributorStore> dbPageContributorStoreProvider;

  private final Provider<PageBodyFormatUpdater> dbPageBodyFormatUpdaterProvider;

  private final Provider<UserContextProvider> userContextProvider;

  private final Provider<Site> siteProvider;

  private final Provider<DbTreePageStore> dbTreePageStoreProvider;

  private final Provider<TransactionHelper> transactionHelperProvider;

  /**
   * The dispatcher is passed through untouched; which CoroutineDispatcher arrives here is decided
   * by the binding that supplies this Provider, not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  private final Provider<PageAnalyticsClient> pageAnalyticsClientProvider;

  /**
   * Only stores the thirteen providers and calls none of them, so building this factory has no
   * side effects and cannot fail on a missing dependency; no null checks are made, so a null
   * Provider only shows up as a NullPointerException on the first get.
   */
  public DefaultMetadataProvider_Factory(
      Provider<PageMetadataClient> pageMetadataClientProvider,
      Provider<PageMetadataStore> dbPageMetadataStoreProvider,
      Provider<DbUserStore> dbUserStoreProvider,
      Provider<DbPageLikedUserStore> dbPageLikedUserStoreProvider,
      Provider<DbPageContributorStore> dbPageContributorStoreProvider,
      Provider<PageBodyFormatUpdater> dbPageBodyFormatUpdaterProvider,
      Provider<UserContextProvider> userContextProvider, Provider<Site> siteProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider,
      Provider<TransactionHelper> transactionHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PageAnalyticsClient> pageAnalyticsClientProvider) {
    this.pageMetadataClientProvider = pageMetadataClientProvider;
    this.dbPageMetadataStoreProvider = dbPageMetadataStoreProvider;
    this.dbUserStoreProvider = dbUserStoreProvider;
    this.dbPageLikedUserStoreProvider = dbPageLikedUserStoreProvider;
    this.dbPageContributorStoreProvider = dbPageContributorStoreProvider;
    this.dbPageBodyFormatUpdaterProvider = dbPageBodyFormatUpdaterProvider;
    this.userContextProvider = userContextProvider;
    this.siteProvider = siteProvider;
    this.dbTreePageStoreProvider = dbTreePageStoreProvider;
    this.transactionHelperProvider = transactionHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.pageAnalyticsClientProvider = pageAnalyticsClientProvider;
  }

  @Override
  public DefaultMetadataProvider get() {
    // Calls each provider's get once per invocation, in constructor parameter order, so two calls
    // to this method give two distinct DefaultMetadataProvider objects; if a provider throws, no
    // instance is built and the exception propagates to the caller.
    return newInstance(pageMetadataClientProvider.get(), dbPageMetadataStoreProvider.get(), dbUserStoreProvider.get(), dbPageLikedUserStoreProvider.get(), dbPageContributorStoreProvider.get(), dbPageBodyFormatUpdaterProvider.get(), userContextProvider.get(), siteProvider.get(), dbTreePageStoreProvider.get(), transactionHelperProvider.get(), ioDispatcherProvider.get(), pageEntityDaoProvider.get(), pageAnalyticsClientProvider.get());
  }

  /**
   * Static entry point that returns the same object the constructor would, so the component can
   * wire the factory without using the constructor directly.
   */
  public static DefaultMetadataProvider_Factory create(
      Provider<PageMetadataClient> pageMetadataClientProvider,
      Provider<PageMetadataStore> dbPageMetadataStoreProvider,
      Provider<DbUserStore> dbUserStoreProvider,
      Provider<DbPageLikedUserStore> dbPageLikedUserStoreProvider,
      Provider<DbPageContributorStore> dbPageContributorStoreProvider,
      Provider<PageBodyFormatUpdater> dbPageBodyFormatUpdaterProvider,
      Provider<UserContextProvider> userContextProvider, Provider<Site> siteProvider,
      Provider<DbTreePageStore> dbTreePageStoreProvider,
      Provider<TransactionHelper> transactionHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<PageAnalyticsClient> pageAnalyticsClientProvider) {
    return new DefaultMetadataProvider_Factory(pageMetadataClientProvider, dbPageMetadataStoreProvider, dbUserStoreProvider, dbPageLikedUserStoreProvider, dbPageContributorStoreProvider, dbPageBodyFormatUpdaterProvider, userContextProvider, siteProvider, dbTreePageStoreProvider, transactionHelperProvider, ioDispatcherProvider, pageEntityDaoProvider, pageAnalyticsClientProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, letting code that holds the real
   * objects build a DefaultMetadataProvider without going through Provider lookups; get relies on
   * this method, so both paths produce identically wired instances.
   */
  public static DefaultMetadataProvider newInstance(PageMetadataClient pageMetadataClient,
      PageMetadataStore dbPageMetadataStore, DbUserStore dbUserStore,
      DbPageLikedUserStore dbPageLikedUserStore, DbPageContributorStore dbPageContributorStore,
      PageBodyFormatUpdater dbPageBodyFormatUpdater, UserContextProvider userContextProvider,
      Site site, DbTreePageStore dbTreePageStore, TransactionHelper transactionHelper,
      CoroutineDispatcher ioDispatcher, PageEntityDao pageEntityDao,
      PageAnalyticsClient pageAnalyticsClient) {
    return new DefaultMetadataProvider(pageMetadataClient, dbPageMetadataStore, dbUserStore, dbPageLikedUserStore, dbPageContributorStore, dbPageBodyFormatUpdater, userContextProvider, site, dbTreePageStore, transactionHelper, ioDispatcher, pageEntityDao, pageAnalyticsClient);
  }
}
