/*
 * Supplies DefaultErrorableMetadataObservable instances for injection from five providers that are
 * captured when the factory is built. get() resolves each provider at call time and passes the
 * values, in constructor order, to newInstance(), which calls the constructor directly. The static
 * newInstance() also lets code that already holds the values skip the providers.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import io.reactivex.Observable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultErrorableMetadataObservable. Each get() builds a new observable for the page
 * request.
 */
public final class DefaultErrorableMetadataObservable_Factory implements Factory<DefaultErrorableMetadataObservable> {
  private final Provider<ViewPageRequest> requestProvider;

  private final Provider<Observable<PageMetadata>> viewPageObservableProvider;

  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  /**
   * Only the providers are kept here, and nothing is fetched yet. How each provider is scoped
   * decides whether two get() calls see the same request, disposables or notifier.
   */
  public DefaultErrorableMetadataObservable_Factory(Provider<ViewPageRequest> requestProvider, Provider<Observable<PageMetadata>> viewPageObservableProvider, Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    this.requestProvider = requestProvider;
    this.viewPageObservableProvider = viewPageObservableProvider;
    this.signedInAuthAccountProviderProvider = signedInAuthAccountProviderProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
  }

  @Override
  public DefaultErrorableMetadataObservable get() {
    // The providers are resolved left to right in argument order. If any one of them throws, no
    // observable is built and the exception reaches the caller.
    return newInstance(requestProvider.get(), viewPageObservableProvider.get(), signedInAuthAccountProviderProvider.get(), compositeDisposablesProvider.get(), viewCreationNotifierProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory on every call, because each
   * instance carries its own set of providers.
   */
  public static DefaultErrorableMetadataObservable_Factory create(Provider<ViewPageRequest> requestProvider, Provider<Observable<PageMetadata>> viewPageObservableProvider, Provider<SignedInAuthAccountProvider> signedInAuthAccountProviderProvider, Provider<CompositeDisposables> compositeDisposablesProvider, Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    return new DefaultErrorableMetadataObservable_Factory(requestProvider, viewPageObservableProvider, signedInAuthAccountProviderProvider, compositeDisposablesProvider, viewCreationNotifierProvider);
  }

  /**
   * The argument order must match the constructor's, since the values are passed straight through
   * without any checks.
   */
  public static DefaultErrorableMetadataObservable newInstance(ViewPageRequest request, Observable<PageMetadata> viewPageObservable, SignedInAuthAccountProvider signedInAuthAccountProvider, CompositeDisposables compositeDisposables, ViewCreationNotifier viewCreationNotifier) {
    return new DefaultErrorableMetadataObservable(request, viewPageObservable, signedInAuthAccountProvider, compositeDisposables, viewCreationNotifier);
  }
}
