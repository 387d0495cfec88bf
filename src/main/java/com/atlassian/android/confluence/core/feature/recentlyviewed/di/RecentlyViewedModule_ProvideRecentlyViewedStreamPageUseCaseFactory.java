/*
 * Builds a RecentlyViewedStreamPageUseCase for Dagger by asking its four providers for a
 * RecentlyViewedProvider, a RecentlyViewedPageStore and two Schedulers, then passing them to the
 * module's provides method. The factory keeps no instance of its own, so each get() calls the
 * module again with freshly requested values. create and the constructor only store the module and
 * providers. The static provide method can also be called directly with ready-made arguments.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.feature.recentlyviewed.model.RecentlyViewedPageStore;
import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.RecentlyViewedProvider;
import com.atlassian.android.confluence.core.feature.recentlyviewed.usecase.RecentlyViewedStreamPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RecentlyViewedModule_ProvideRecentlyViewedStreamPageUseCaseFactory implements Factory<RecentlyViewedStreamPageUseCase> {
  private final RecentlyViewedModule module;

  private final Provider<RecentlyViewedProvider> recentlyViewedProvider;

  private final Provider<RecentlyViewedPageStore> storeProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. Swapping
   * them in the constructor would compile and hand the io scheduler to the main slot, and the
   * other way round.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RecentlyViewedModule_ProvideRecentlyViewedStreamPageUseCaseFactory(
      RecentlyViewedModule module, Provider<RecentlyViewedProvider> recentlyViewedProvider,
      Provider<RecentlyViewedPageStore> storeProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.recentlyViewedProvider = recentlyViewedProvider;
    this.storeProvider = storeProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RecentlyViewedStreamPageUseCase get() {
    // The arguments are passed in the order the module method declares them: provider, store, io
    // scheduler, then main scheduler. Each provider's get() runs on every call.
    return provideRecentlyViewedStreamPageUseCase(module, recentlyViewedProvider.get(), storeProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static RecentlyViewedModule_ProvideRecentlyViewedStreamPageUseCaseFactory create(
      RecentlyViewedModule module, Provider<RecentlyViewedProvider> recentlyViewedProvider,
      Provider<RecentlyViewedPageStore> storeProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RecentlyViewedModule_ProvideRecentlyViewedStreamPageUseCaseFactory(module, recentlyViewedProvider, storeProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static RecentlyViewedStreamPageUseCase provideRecentlyViewedStreamPageUseCase(
      RecentlyViewedModule instance, RecentlyViewedProvider recentlyViewedProvider,
      RecentlyViewedPageStore store, Scheduler ioScheduler, Scheduler mainScheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null use case.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedStreamPageUseCase(recentlyViewedProvider, store, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
