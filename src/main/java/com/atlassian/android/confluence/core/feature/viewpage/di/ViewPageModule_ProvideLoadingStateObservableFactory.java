/*
 * Lets the dependency graph obtain a LoadingStateObservable through Dagger's Factory interface. On
 * each get it resolves a LoadingStateStore from its provider and passes it to ViewPageModule via
 * the static provide method, which rejects a null result. The observable is therefore built from
 * the store, and it is the store's provider that decides whether both sides share one instance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideLoadingStateObservableFactory implements Factory<LoadingStateObservable> {
  private final ViewPageModule module;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  public ViewPageModule_ProvideLoadingStateObservableFactory(ViewPageModule module,
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    this.module = module;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
  }

  @Override
  public LoadingStateObservable get() {
    // The store is requested on every call, and this factory does not keep the observable.
    return provideLoadingStateObservable(module, loadingStateStoreProvider.get());
  }

  public static ViewPageModule_ProvideLoadingStateObservableFactory create(ViewPageModule module,
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    return new ViewPageModule_ProvideLoadingStateObservableFactory(module, loadingStateStoreProvider);
  }

  public static LoadingStateObservable provideLoadingStateObservable(ViewPageModule module,
      LoadingStateStore loadingStateStore) {
    // A null observable from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideLoadingStateObservable(loadingStateStore));
  }
}
