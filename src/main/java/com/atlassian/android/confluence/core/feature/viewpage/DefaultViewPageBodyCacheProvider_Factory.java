/*
 * Builds DefaultViewPageBodyCacheProvider objects for Dagger from five dependency providers. The
 * providers are captured when the factory is created, and they are resolved only when get is
 * called. get then passes the resolved dependencies to newInstance, which calls the constructor
 * directly. The dependencies are a page body source, a page id source, a delete-page use case, a
 * coroutine dispatcher and an RxJava scheduler.
 */
package com.atlassian.android.confluence.core.feature.viewpage;

import com.atlassian.android.confluence.core.feature.delete.usecase.DeletePageUseCase;
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultViewPageBodyCacheProvider_Factory implements Factory<DefaultViewPageBodyCacheProvider> {
  private final Provider<PageBodyProvider> pageProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<DeletePageUseCase> deletePageUseCaseProvider;

  // A coroutine dispatcher supplied from outside, so the dispatcher choice stays with the DI graph
  // rather than this class.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // An RxJava Scheduler kept apart from the coroutine dispatcher; the built object receives both
  // threading abstractions.
  private final Provider<Scheduler> mainSchedulerProvider;

  public DefaultViewPageBodyCacheProvider_Factory(Provider<PageBodyProvider> pageProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.pageProvider = pageProvider;
    this.pageIdProvider = pageIdProvider;
    this.deletePageUseCaseProvider = deletePageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DefaultViewPageBodyCacheProvider get() {
    // Every provider is queried on each call, so whether a dependency is shared between built
    // objects depends on how it is scoped in the graph. The argument order must match the
    // constructor's parameter order exactly.
    return newInstance(pageProvider.get(), pageIdProvider.get(), deletePageUseCaseProvider.get(), ioDispatcherProvider.get(), mainSchedulerProvider.get());
  }

  // Only stores the providers and resolves nothing, so building the factory has no side effects.
  public static DefaultViewPageBodyCacheProvider_Factory create(
      Provider<PageBodyProvider> pageProvider, Provider<PageIdProvider> pageIdProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new DefaultViewPageBodyCacheProvider_Factory(pageProvider, pageIdProvider, deletePageUseCaseProvider, ioDispatcherProvider, mainSchedulerProvider);
  }

  // Lets callers that already hold the five dependencies build the object without going through
  // providers.
  public static DefaultViewPageBodyCacheProvider newInstance(PageBodyProvider pageProvider,
      PageIdProvider pageIdProvider, DeletePageUseCase deletePageUseCase,
      CoroutineDispatcher ioDispatcher, Scheduler mainScheduler) {
    return new DefaultViewPageBodyCacheProvider(pageProvider, pageIdProvider, deletePageUseCase, ioDispatcher, mainScheduler);
  }
}
