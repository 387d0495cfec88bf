/*
 * Fills five dependency fields of a RecentlyViewedViewModel that already exists, rather than
 * building one. injectMembers takes one value from each provider and assigns it straight to the
 * matching field. The static inject methods let a single field be set without a provider. Because
 * they write the fields directly from this class, those fields must not be private in the view
 * model. Since the object is built first and filled later, none of these fields is set while its
 * constructor runs.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.viewmodel;

import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListPagingUseCase;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata;
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.RecentlyViewedStreamPageUseCase;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.ViewPageUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedViewModel_MembersInjector implements MembersInjector<RecentlyViewedViewModel> {
  private final Provider<RecentlyViewedPageStore> storeProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  /**
   * The type argument ties the paging use case to RecentlyViewedPageMetadata. A provider for any
   * other element type will not compile here.
   */
  private final Provider<ListPagingUseCase<RecentlyViewedPageMetadata>> listPagingUseCaseProvider;

  private final Provider<RecentlyViewedStreamPageUseCase> streamPageUseCaseProvider;

  private final Provider<ViewPageUseCase> viewPageUseCaseProvider;

  public RecentlyViewedViewModel_MembersInjector(Provider<RecentlyViewedPageStore> storeProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ListPagingUseCase<RecentlyViewedPageMetadata>> listPagingUseCaseProvider,
      Provider<RecentlyViewedStreamPageUseCase> streamPageUseCaseProvider,
      Provider<ViewPageUseCase> viewPageUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.listPagingUseCaseProvider = listPagingUseCaseProvider;
    this.streamPageUseCaseProvider = streamPageUseCaseProvider;
    this.viewPageUseCaseProvider = viewPageUseCaseProvider;
  }

  public static MembersInjector<RecentlyViewedViewModel> create(
      Provider<RecentlyViewedPageStore> storeProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ListPagingUseCase<RecentlyViewedPageMetadata>> listPagingUseCaseProvider,
      Provider<RecentlyViewedStreamPageUseCase> streamPageUseCaseProvider,
      Provider<ViewPageUseCase> viewPageUseCaseProvider) {
    return new RecentlyViewedViewModel_MembersInjector(storeProvider, compositeDisposablesProvider, listPagingUseCaseProvider, streamPageUseCaseProvider, viewPageUseCaseProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedViewModel instance) {
    injectStore(instance, storeProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectListPagingUseCase(instance, listPagingUseCaseProvider.get());
    injectStreamPageUseCase(instance, streamPageUseCaseProvider.get());
    injectViewPageUseCase(instance, viewPageUseCaseProvider.get());
  }

  /**
   * The value is stored exactly as given, with no null check. A null store is assigned and only
   * fails later when the view model uses it.
   */
  public static void injectStore(RecentlyViewedViewModel instance, RecentlyViewedPageStore store) {
    instance.store = store;
  }

  public static void injectCompositeDisposables(RecentlyViewedViewModel instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  public static void injectListPagingUseCase(RecentlyViewedViewModel instance,
      ListPagingUseCase<RecentlyViewedPageMetadata> listPagingUseCase) {
    instance.listPagingUseCase = listPagingUseCase;
  }

  public static void injectStreamPageUseCase(RecentlyViewedViewModel instance,
      RecentlyViewedStreamPageUseCase streamPageUseCase) {
    // This use case is the one RecentlyViewedModule's stream-page factory builds with its store
    // and schedulers. The store given to it there is separate from the one assigned here unless
    // the store provider returns the same instance.
    instance.streamPageUseCase = streamPageUseCase;
  }

  public static void injectViewPageUseCase(RecentlyViewedViewModel instance,
      ViewPageUseCase viewPageUseCase) {
    instance.viewPageUseCase = viewPageUseCase;
  }
}
