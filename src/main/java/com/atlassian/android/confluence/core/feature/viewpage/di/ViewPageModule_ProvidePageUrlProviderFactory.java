/*
 * Supplies a PageUrlProvider to the Dagger graph by passing five dependencies to
 * ViewPageModule.providePageUrlProvider. A caller builds the factory through create. Each get call
 * then pulls a value from every dependency Provider, in parameter order, and hands them to the
 * static providePageUrlProvider, which invokes the module and rejects a null result. Nothing is
 * cached here, so each get returns whatever the module method yields for that call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageUrlProviderFactory implements Factory<PageUrlProvider> {
  private final ViewPageModule module;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<Site> siteProvider;

  private final Provider<PageIdProvider> pageIdProvider;

  /**
   * Yields the page metadata stream; get passes the Observable itself to the module without
   * subscribing to it.
   */
  private final Provider<Observable<PageMetadata>> viewPageObservableProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public ViewPageModule_ProvidePageUrlProviderFactory(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider, Provider<Site> siteProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<Observable<PageMetadata>> viewPageObservableProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.siteProvider = siteProvider;
    this.pageIdProvider = pageIdProvider;
    this.viewPageObservableProvider = viewPageObservableProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  @Override
  public PageUrlProvider get() {
    // Java evaluates arguments left to right, so the providers are asked in the order notifier,
    // site, page id, metadata stream, disposables; an exception from any of them aborts the call
    // before the module runs.
    return providePageUrlProvider(module, viewCreationNotifierProvider.get(), siteProvider.get(), pageIdProvider.get(), viewPageObservableProvider.get(), compositeDisposablesProvider.get());
  }

  public static ViewPageModule_ProvidePageUrlProviderFactory create(ViewPageModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider, Provider<Site> siteProvider,
      Provider<PageIdProvider> pageIdProvider,
      Provider<Observable<PageMetadata>> viewPageObservableProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new ViewPageModule_ProvidePageUrlProviderFactory(module, viewCreationNotifierProvider, siteProvider, pageIdProvider, viewPageObservableProvider, compositeDisposablesProvider);
  }

  public static PageUrlProvider providePageUrlProvider(ViewPageModule instance,
      ViewCreationNotifier viewCreationNotifier, Site site, PageIdProvider pageIdProvider,
      Observable<PageMetadata> viewPageObservable, CompositeDisposables compositeDisposables) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePageUrlProvider(viewCreationNotifier, site, pageIdProvider, viewPageObservable, compositeDisposables));
  }
}
