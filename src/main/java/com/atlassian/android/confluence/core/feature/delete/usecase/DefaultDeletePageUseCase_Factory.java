/*
 * Creates DefaultDeletePageUseCase objects for injection from six collaborators held as providers:
 * the metadata, tree and page-body providers, a DeletePageWorkerFactory, the Room PageEntityDao
 * and a CoroutineScope. get resolves all of them and forwards them to newInstance. create only
 * wraps the providers, so nothing is built until get runs.
 */
package com.atlassian.android.confluence.core.feature.delete.usecase;

import com.atlassian.android.confluence.core.feature.delete.service.DeletePageWorkerFactory;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultDeletePageUseCase_Factory implements Factory<DefaultDeletePageUseCase> {
  private final Provider<MetadataProvider> metadataProvider;

  private final Provider<TreeProvider> treeProvider;

  private final Provider<DeletePageWorkerFactory> deletePageWorkerFactoryProvider;

  private final Provider<PageBodyProvider> pageProvider;

  private final Provider<PageEntityDao> pageEntityDaoProvider;

  /**
   * The CoroutineScope comes from its provider rather than being created here, so its lifetime is
   * set by the binding that supplies it, not by this factory.
   */
  private final Provider<CoroutineScope> userScopeProvider;

  public DefaultDeletePageUseCase_Factory(Provider<MetadataProvider> metadataProvider,
      Provider<TreeProvider> treeProvider,
      Provider<DeletePageWorkerFactory> deletePageWorkerFactoryProvider,
      Provider<PageBodyProvider> pageProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<CoroutineScope> userScopeProvider) {
    this.metadataProvider = metadataProvider;
    this.treeProvider = treeProvider;
    this.deletePageWorkerFactoryProvider = deletePageWorkerFactoryProvider;
    this.pageProvider = pageProvider;
    this.pageEntityDaoProvider = pageEntityDaoProvider;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public DefaultDeletePageUseCase get() {
    // Resolution follows constructor order. Each call yields a new use case, and the collaborators
    // are shared only if their providers hand back the same instances.
    return newInstance(metadataProvider.get(), treeProvider.get(), deletePageWorkerFactoryProvider.get(), pageProvider.get(), pageEntityDaoProvider.get(), userScopeProvider.get());
  }

  public static DefaultDeletePageUseCase_Factory create(Provider<MetadataProvider> metadataProvider,
      Provider<TreeProvider> treeProvider,
      Provider<DeletePageWorkerFactory> deletePageWorkerFactoryProvider,
      Provider<PageBodyProvider> pageProvider,
      Provider<PageEntityDao> pageEntityDaoProvider,
      Provider<CoroutineScope> userScopeProvider) {
    return new DefaultDeletePageUseCase_Factory(metadataProvider, treeProvider, deletePageWorkerFactoryProvider, pageProvider, pageEntityDaoProvider, userScopeProvider);
  }

  /**
   * Bypasses the providers and calls the constructor directly with the given instances, without
   * null checks.
   */
  public static DefaultDeletePageUseCase newInstance(MetadataProvider metadataProvider,
      TreeProvider treeProvider, DeletePageWorkerFactory deletePageWorkerFactory,
      PageBodyProvider pageProvider, PageEntityDao pageEntityDao, CoroutineScope userScope) {
    return new DefaultDeletePageUseCase(metadataProvider, treeProvider, deletePageWorkerFactory, pageProvider, pageEntityDao, userScope);
  }
}
