/*
 * Builds the paging use case for the recently viewed list by forwarding to RecentlyViewedModule.
 * The factory keeps the module plus four Providers. On each get it resolves a
 * RecentlyViewedProvider, a RecentlyViewedPageStore and two Schedulers, then passes them to the
 * static helper, which calls the module and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListPagingUseCase;
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata;
import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvideRecentlyViewedListUseCaseFactory implements Factory<ListPagingUseCase<RecentlyViewedPageMetadata>> {
  private final RecentlyViewedModule module;

  private final Provider<RecentlyViewedProvider> recentlyViewedProvider;

  private final Provider<RecentlyViewedPageStore> storeProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Both scheduler Providers have the same type, so only argument position keeps them apart.
   * Passing them to the constructor or create in the wrong order still compiles, but hands the io
   * scheduler to the main slot.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public RecentlyViewedModule_ProvideRecentlyViewedListUseCaseFactory(RecentlyViewedModule module,
      Provider<RecentlyViewedProvider> recentlyViewedProvider,
      Provider<RecentlyViewedPageStore> storeProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.recentlyViewedProvider = recentlyViewedProvider;
    this.storeProvider = storeProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ListPagingUseCase<RecentlyViewedPageMetadata> get() {
    // The four Providers are resolved in field order before the module runs, on every get call, so
    // this factory caches no use case.
    return provideRecentlyViewedListUseCase(module, recentlyViewedProvider.get(), storeProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static RecentlyViewedModule_ProvideRecentlyViewedListUseCaseFactory create(
      RecentlyViewedModule module,
      Provider<RecentlyViewedProvider> recentlyViewedProvider,
      Provider<RecentlyViewedPageStore> storeProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RecentlyViewedModule_ProvideRecentlyViewedListUseCaseFactory(module, recentlyViewedProvider, storeProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ListPagingUseCase<RecentlyViewedPageMetadata> provideRecentlyViewedListUseCase(
      RecentlyViewedModule instance, RecentlyViewedProvider recentlyViewedProvider,
      RecentlyViewedPageStore store, Scheduler ioScheduler, Scheduler mainScheduler) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedListUseCase(recentlyViewedProvider, store, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
