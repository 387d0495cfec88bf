/*
 * Builds DefaultPageDeleter instances for Dagger from nine providers: two RxJava schedulers, a
 * message presenter, the delete-page use case, and the metadata, delete-page, comment, page-body
 * and tree providers. get resolves every provider when it is called and passes the results to
 * newInstance, which calls the constructor directly. create only stores the providers and resolves
 * nothing. No state is kept beyond the providers, so each get yields a new deleter.
 */
package com.atlassian.android.confluence.core.feature.delete.service;

import com.atlassian.android.confluence.core.feature.comments.provider.ClearCommentProvider;
import com.atlassian.android.confluence.core.feature.delete.provider.DeletePageProvider;
import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.pagetree.provider.TreeProvider;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultPageDeleter_Factory implements Factory<DefaultPageDeleter> {
  /**
   * Both scheduler fields have the same type, so only their position tells them apart. The
   * constructor order must match DefaultPageDeleter's parameter order exactly, or the io and main
   * schedulers would be swapped with no compile error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PageDeleterMessagePresenter> messagePresenterProvider;

  private final Provider<DeletePageUseCase> deletePageUseCaseProvider;

  private final Provider<MetadataProvider> metadataProvider;

  private final Provider<DeletePageProvider> deletePageProvider;

  private final Provider<ClearCommentProvider> clearCommentProvider;

  private final Provider<PageBodyProvider> pageProvider;

  private final Provider<TreeProvider> treeProvider;

  public DefaultPageDeleter_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PageDeleterMessagePresenter> messagePresenterProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<MetadataProvider> metadataProvider,
      Provider<DeletePageProvider> deletePageProvider,
      Provider<ClearCommentProvider> clearCommentProvider,
      Provider<PageBodyProvider> pageProvider, Provider<TreeProvider> treeProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.messagePresenterProvider = messagePresenterProvider;
    this.deletePageUseCaseProvider = deletePageUseCaseProvider;
    this.metadataProvider = metadataProvider;
    this.deletePageProvider = deletePageProvider;
    this.clearCommentProvider = clearCommentProvider;
    this.pageProvider = pageProvider;
    this.treeProvider = treeProvider;
  }

  @Override
  public DefaultPageDeleter get() {
    // Java evaluates these arguments left to right, in constructor order. A provider that throws
    // stops construction before DefaultPageDeleter is created.
    return newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get(), messagePresenterProvider.get(), deletePageUseCaseProvider.get(), metadataProvider.get(), deletePageProvider.get(), clearCommentProvider.get(), pageProvider.get(), treeProvider.get());
  }

  /**
   * Static entry point for wiring the graph. It captures the providers without resolving them, so
   * no dependency is built until get is called.
   */
  public static DefaultPageDeleter_Factory create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<PageDeleterMessagePresenter> messagePresenterProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<MetadataProvider> metadataProvider,
      Provider<DeletePageProvider> deletePageProvider,
      Provider<ClearCommentProvider> clearCommentProvider,
      Provider<PageBodyProvider> pageProvider, Provider<TreeProvider> treeProvider) {
    return new DefaultPageDeleter_Factory(ioSchedulerProvider, mainSchedulerProvider, messagePresenterProvider, deletePageUseCaseProvider, metadataProvider, deletePageProvider, clearCommentProvider, pageProvider, treeProvider);
  }

  /**
   * Builds a deleter from ready-made instances without going through providers. Unlike the module
   * factories in this package, it applies no null check to its arguments.
   */
  public static DefaultPageDeleter newInstance(Scheduler ioScheduler, Scheduler mainScheduler,
      PageDeleterMessagePresenter messagePresenter, DeletePageUseCase deletePageUseCase,
      MetadataProvider metadataProvider, DeletePageProvider deletePageProvider,
      ClearCommentProvider clearCommentProvider, PageBodyProvider pageProvider,
      TreeProvider treeProvider) {
    return new DefaultPageDeleter(ioScheduler, mainScheduler, messagePresenter, deletePageUseCase, metadataProvider, deletePageProvider, clearCommentProvider, pageProvider, treeProvider);
  }
}
