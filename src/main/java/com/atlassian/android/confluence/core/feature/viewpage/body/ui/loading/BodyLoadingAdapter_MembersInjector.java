/*
 * Fills the two injectable fields of an existing BodyLoadingAdapter, one with a LoadingStateStore
 * and one with a CompositeDisposables, each taken from its own provider. injectMembers resolves
 * both providers and hands each value to a static setter. The static setters can also be called on
 * their own with values that are already built.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.loading;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyLoadingAdapter_MembersInjector implements MembersInjector<BodyLoadingAdapter> {
  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public BodyLoadingAdapter_MembersInjector(Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  public static MembersInjector<BodyLoadingAdapter> create(
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new BodyLoadingAdapter_MembersInjector(loadingStateStoreProvider, compositeDisposablesProvider);
  }

  /**
   * Assigns the store before the disposables. Each call asks both providers again, so whether
   * instances share a value depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(BodyLoadingAdapter instance) {
    injectLoadingStateStore(instance, loadingStateStoreProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
  }

  /**
   * Assigns the field directly, so that field must stay visible to this package. A null argument
   * is stored unchanged.
   */
  public static void injectLoadingStateStore(BodyLoadingAdapter instance,
      LoadingStateStore loadingStateStore) {
    instance.loadingStateStore = loadingStateStore;
  }

  public static void injectCompositeDisposables(BodyLoadingAdapter instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }
}
