/*
 * Builds DefaultCreatePagePermissionObserver objects for Dagger from four dependencies: draft
 * metadata, the space tree store, a coroutine scope and the logout use case. The factory keeps
 * only the four providers. get() resolves each of them in turn and hands the values to
 * newInstance, which calls the observer's constructor with the same parameter order. Callers that
 * already hold concrete objects can skip the providers and call newInstance themselves.
 */
package com.atlassian.android.confluence.core.feature.home;

import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore;
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultCreatePagePermissionObserver_Factory implements Factory<DefaultCreatePagePermissionObserver> {
  private final Provider<DraftMetadataProvider> draftMetadataProvider;

  private final Provider<TreeSpaceStore> treeSpaceStoreProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public DefaultCreatePagePermissionObserver_Factory(
      Provider<DraftMetadataProvider> draftMetadataProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.draftMetadataProvider = draftMetadataProvider;
    this.treeSpaceStoreProvider = treeSpaceStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public DefaultCreatePagePermissionObserver get() {
    // The providers are read left to right on each call; if any of their get() calls throws, no
    // observer is built and the exception reaches the caller of this method.
    return newInstance(draftMetadataProvider.get(), treeSpaceStoreProvider.get(), coroutineScopeProvider.get(), logoutUseCaseProvider.get());
  }

  public static DefaultCreatePagePermissionObserver_Factory create(
      Provider<DraftMetadataProvider> draftMetadataProvider,
      Provider<TreeSpaceStore> treeSpaceStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new DefaultCreatePagePermissionObserver_Factory(draftMetadataProvider, treeSpaceStoreProvider, coroutineScopeProvider, logoutUseCaseProvider);
  }

  public static DefaultCreatePagePermissionObserver newInstance(
      DraftMetadataProvider draftMetadataProvider, TreeSpaceStore treeSpaceStore,
      CoroutineScope coroutineScope, LogoutUseCase logoutUseCase) {
    return new DefaultCreatePagePermissionObserver(draftMetadataProvider, treeSpaceStore, coroutineScope, logoutUseCase);
  }
}
