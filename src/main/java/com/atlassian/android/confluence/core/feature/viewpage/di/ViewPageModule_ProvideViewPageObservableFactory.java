/*
 * Exposes the page's Observable<PageMetadata> by asking ViewPageModule to derive it from a
 * ViewPageNetworkProvider. Each get() takes the network provider from its Provider and returns
 * whatever stream the module builds; nothing here subscribes to it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.ViewPageNetworkProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageObservableFactory implements Factory<Observable<PageMetadata>> {
  private final ViewPageModule module;

  private final Provider<ViewPageNetworkProvider> viewPageNetworkProvider;

  public ViewPageModule_ProvideViewPageObservableFactory(
      ViewPageModule module,
      Provider<ViewPageNetworkProvider> viewPageNetworkProvider) {
    this.module = module;
    this.viewPageNetworkProvider = viewPageNetworkProvider;
  }

  @Override
  public Observable<PageMetadata> get() {
    // The stream object is handed out as is, so whether several consumers share one stream is
    // decided by the module's method.
    return provideViewPageObservable(module, viewPageNetworkProvider.get());
  }

  public static ViewPageModule_ProvideViewPageObservableFactory create(
      ViewPageModule module,
      Provider<ViewPageNetworkProvider> viewPageNetworkProvider) {
    return new ViewPageModule_ProvideViewPageObservableFactory(module, viewPageNetworkProvider);
  }

  public static Observable<PageMetadata> provideViewPageObservable(
      ViewPageModule instance, ViewPageNetworkProvider viewPageNetworkProvider) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageObservable(viewPageNetworkProvider));
  }
}
