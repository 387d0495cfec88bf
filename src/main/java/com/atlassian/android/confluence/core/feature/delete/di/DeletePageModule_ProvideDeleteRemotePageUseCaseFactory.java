/*
 * Supplies a DeleteRemotePageUseCase to Dagger by delegating to DeletePageModule. The factory
 * holds the module and five providers: metadata, page deletion, comment clearing, page body and
 * page tree. get resolves each provider in that order and passes the results to the static
 * provideDeleteRemotePageUseCase, which calls the module's method and rejects a null result.
 * create gives the same result as the constructor.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider;
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeleteRemotePageUseCase;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeletePageModule_ProvideDeleteRemotePageUseCaseFactory implements Factory<DeleteRemotePageUseCase> {
  /**
   * The module whose provideDeleteRemotePageUseCase method builds the object. Any state the module
   * holds is shared by every get call on this factory.
   */
  private final DeletePageModule module;

  private final Provider<MetadataProvider> metadataProvider;

  private final Provider<DeletePageProvider> deletePageProvider;

  private final Provider<ClearCommentProvider> clearCommentProvider;

  private final Provider<PageBodyProvider> pageBodyProvider;

  private final Provider<TreeProvider> treeProvider;

  public DeletePageModule_ProvideDeleteRemotePageUseCaseFactory(DeletePageModule module,
      Provider<MetadataProvider> metadataProvider, Provider<DeletePageProvider> deletePageProvider,
      Provider<ClearCommentProvider> clearCommentProvider,
      Provider<PageBodyProvider> pageBodyProvider, Provider<TreeProvider> treeProvider) {
    this.module = module;
    this.metadataProvider = metadataProvider;
    this.deletePageProvider = deletePageProvider;
    this.clearCommentProvider = clearCommentProvider;
    this.pageBodyProvider = pageBodyProvider;
    this.treeProvider = treeProvider;
  }

  /**
   * Each call resolves all five dependencies again and asks the module for a new use case. Nothing
   * is cached here, so any reuse has to come from the scope that wraps this factory.
   */
  @Override
  public DeleteRemotePageUseCase get() {
    return provideDeleteRemotePageUseCase(module, metadataProvider.get(), deletePageProvider.get(), clearCommentProvider.get(), pageBodyProvider.get(), treeProvider.get());
  }

  public static DeletePageModule_ProvideDeleteRemotePageUseCaseFactory create(
      DeletePageModule module, Provider<MetadataProvider> metadataProvider,
      Provider<DeletePageProvider> deletePageProvider,
      Provider<ClearCommentProvider> clearCommentProvider,
      Provider<PageBodyProvider> pageBodyProvider, Provider<TreeProvider> treeProvider) {
    return new DeletePageModule_ProvideDeleteRemotePageUseCaseFactory(module, metadataProvider, deletePageProvider, clearCommentProvider, pageBodyProvider, treeProvider);
  }

  public static DeleteRemotePageUseCase provideDeleteRemotePageUseCase(DeletePageModule instance,
      MetadataProvider metadataProvider, DeletePageProvider deletePageProvider,
      ClearCommentProvider clearCommentProvider, PageBodyProvider pageBodyProvider,
      TreeProvider treeProvider) {
    // The module method is not marked @Nullable, so a null return is turned into a
    // NullPointerException carrying this message instead of being handed to the code that asked
    // for it.
    return Preconditions.checkNotNull(instance.provideDeleteRemotePageUseCase(metadataProvider, deletePageProvider, clearCommentProvider, pageBodyProvider, treeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
