/*
 * Fills the presenter and loadingStateStore fields of an already-built BodyAdapter from two
 * providers. injectMembers takes one value from each provider and writes it through the static
 * helpers, which assign the fields directly, so those fields must stay non-final and visible to
 * this package.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui;

import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyAdapter_MembersInjector implements MembersInjector<BodyAdapter> {
  private final Provider<PageLoadPresenter> presenterProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  public BodyAdapter_MembersInjector(Provider<PageLoadPresenter> presenterProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
  }

  public static MembersInjector<BodyAdapter> create(
      Provider<PageLoadPresenter> presenterProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider) {
    return new BodyAdapter_MembersInjector(presenterProvider, loadingStateStoreProvider);
  }

  @Override
  public void injectMembers(BodyAdapter instance) {
    // The presenter is set before the loading state store; nothing is checked, so a null from
    // either provider is stored as is, and calling again replaces both fields.
    injectPresenter(instance, presenterProvider.get());
    injectLoadingStateStore(instance, loadingStateStoreProvider.get());
  }

  public static void injectPresenter(BodyAdapter instance, PageLoadPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoadingStateStore(BodyAdapter instance,
      LoadingStateStore loadingStateStore) {
    instance.loadingStateStore = loadingStateStore;
  }
}
