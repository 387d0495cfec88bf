/*
 * Wraps ViewPageModule's LoadingStateStore method as a Dagger Factory. Each get resolves a
 * ViewCreationNotifier, which is a type from this same package, and passes it to the module
 * through the static provide method, which throws if the result is null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideLoadingStateStoreFactory implements Factory<LoadingStateStore> {
  private final ViewPageModule module;

  /**
   * This is resolved on each get, so the store is built from whichever notifier this provider
   * returns at that time.
   */
  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  public ViewPageModule_ProvideLoadingStateStoreFactory(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
  }

  @Override
  public LoadingStateStore get() {
    return provideLoadingStateStore(module, viewCreationNotifierProvider.get());
  }

  public static ViewPageModule_ProvideLoadingStateStoreFactory create(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    return new ViewPageModule_ProvideLoadingStateStoreFactory(module, viewCreationNotifierProvider);
  }

  public static LoadingStateStore provideLoadingStateStore(ViewPageModule module,
      ViewCreationNotifier viewCreationNotifier) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns no store.
    return Preconditions.checkNotNullFromProvides(module.provideLoadingStateStore(viewCreationNotifier));
  }
}
