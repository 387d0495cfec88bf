/*
 * Assembles the ISharePresenter for sharing a page from the ShareModule instance plus eleven
 * providers: the site, disposables, error dispatch, the share event logger, the page id provider,
 * the loading, metadata and page body stores, the view creation notifier, the menu view delegate
 * and the ShareLauncher. The constructor only stores the providers, and nothing is resolved until
 * get. get pulls one value from each provider in field order and forwards them to the static
 * provideSharePresenter. That method calls ShareModule.provideSharePresenter with the same order
 * and rejects a null presenter. ShareEventLogger and ShareLauncher are the same types that other
 * factories in this package produce.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher;
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract.ISharePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideSharePresenterFactory
    implements Factory<ISharePresenter> {
  private final ShareModule module;

  /**
   * Providers are kept instead of values so that building this factory does not force any
   * dependency to be created, and so that each get resolves them again.
   */
  private final Provider<Site> siteProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<ShareEventLogger> shareEventLoggerProvider;

  /**
   * Named pageIdProvider, but it is a Provider of PageIdProvider. get unwraps it once, so the
   * presenter receives the PageIdProvider object itself, not a page id.
   */
  private final Provider<PageIdProvider> pageIdProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<MenuViewDelegate> menuViewDelegateProvider;

  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<PageBodyStore> pageBodyStoreProvider;

  private final Provider<ShareLauncher> shareLauncherProvider;

  /**
   * Parameters must be supplied in exactly this order. They are stored one to one, and create
   * passes them through in the same order.
   */
  public ShareModule_ProvideSharePresenterFactory(ShareModule module, Provider<Site> siteProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ShareEventLogger> shareEventLoggerProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MenuViewDelegate> menuViewDelegateProvider,
      Provider<MetadataStore> metadataStoreProvider,
      Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<ShareLauncher> shareLauncherProvider) {
    this.module = module;
    this.siteProvider = siteProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.shareEventLoggerProvider = shareEventLoggerProvider;
    this.pageIdProvider = pageIdProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.menuViewDelegateProvider = menuViewDelegateProvider;
    this.metadataStoreProvider = metadataStoreProvider;
    this.pageBodyStoreProvider = pageBodyStoreProvider;
    this.shareLauncherProvider = shareLauncherProvider;
  }

  @Override
  public ISharePresenter get() {
    // Resolution runs left to right from site to shareLauncher. If any provider throws, the later
    // ones are not asked and no presenter is built.
    return provideSharePresenter(module, siteProvider.get(), compositeDisposablesProvider.get(), errorDispatcherProvider.get(), shareEventLoggerProvider.get(), pageIdProvider.get(), loadingStateStoreProvider.get(), viewCreationNotifierProvider.get(), menuViewDelegateProvider.get(), metadataStoreProvider.get(), pageBodyStoreProvider.get(), shareLauncherProvider.get());
  }

  public static ShareModule_ProvideSharePresenterFactory create(ShareModule module,
      Provider<Site> siteProvider, Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<ShareEventLogger> shareEventLoggerProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<MenuViewDelegate> menuViewDelegateProvider,
      Provider<MetadataStore> metadataStoreProvider, Provider<PageBodyStore> pageBodyStoreProvider,
      Provider<ShareLauncher> shareLauncherProvider) {
    // Creating the factory through create is the same as calling the constructor; no provider is
    // touched until get.
    return new ShareModule_ProvideSharePresenterFactory(module, siteProvider, compositeDisposablesProvider, errorDispatcherProvider, shareEventLoggerProvider, pageIdProvider, loadingStateStoreProvider, viewCreationNotifierProvider, menuViewDelegateProvider, metadataStoreProvider, pageBodyStoreProvider, shareLauncherProvider);
  }

  public static ISharePresenter provideSharePresenter(ShareModule instance, Site site,
      CompositeDisposables compositeDisposables, ErrorDispatcher errorDispatcher,
      ShareEventLogger shareEventLogger, PageIdProvider pageIdProvider,
      LoadingStateStore loadingStateStore, ViewCreationNotifier viewCreationNotifier,
      MenuViewDelegate menuViewDelegate, MetadataStore metadataStore,
      PageBodyStore pageBodyStore, ShareLauncher shareLauncher) {
    // The module receives the eleven resolved values in the same order as the parameters. A null
    // return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharePresenter(site, compositeDisposables, errorDispatcher, shareEventLogger, pageIdProvider, loadingStateStore, viewCreationNotifier, menuViewDelegate, metadataStore, pageBodyStore, shareLauncher));
  }
}
