/*
 * Supplies the CommentStore through CommentsModule.provideCommentStore. The factory keeps the
 * module and Providers for a ViewCreationNotifier, a LoadingStateObservable, a MetadataObservable,
 * a SiteConfig and CompositeDisposables. get() resolves them in that order and passes them to the
 * static provideCommentStore, which calls the module and enforces a non-null result. The
 * CommentStore it yields is the input that the list presenter, comment presenter and scroll helper
 * factories in this package take.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentStoreFactory implements Factory<CommentStore> {
  private final CommentsModule module;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  /**
   * Provider for the loading-state observable handed to the store. It is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<LoadingStateObservable> loadingStateObservableProvider;

  private final Provider<MetadataObservable> metadataObservableProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public CommentsModule_ProvideCommentStoreFactory(CommentsModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<LoadingStateObservable> loadingStateObservableProvider,
      Provider<MetadataObservable> metadataObservableProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.loadingStateObservableProvider = loadingStateObservableProvider;
    this.metadataObservableProvider = metadataObservableProvider;
    this.siteConfigProvider = siteConfigProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  @Override
  public CommentStore get() {
    // Every get() resolves all five Providers and calls the module again, because this class holds
    // no cached CommentStore.
    return provideCommentStore(module, viewCreationNotifierProvider.get(), loadingStateObservableProvider.get(), metadataObservableProvider.get(), siteConfigProvider.get(), compositeDisposablesProvider.get());
  }

  public static CommentsModule_ProvideCommentStoreFactory create(CommentsModule module,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider,
      Provider<LoadingStateObservable> loadingStateObservableProvider,
      Provider<MetadataObservable> metadataObservableProvider,
      Provider<SiteConfig> siteConfigProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new CommentsModule_ProvideCommentStoreFactory(module, viewCreationNotifierProvider, loadingStateObservableProvider, metadataObservableProvider, siteConfigProvider, compositeDisposablesProvider);
  }

  public static CommentStore provideCommentStore(CommentsModule instance,
      ViewCreationNotifier viewCreationNotifier,
      LoadingStateObservable loadingStateObservable, MetadataObservable metadataObservable,
      SiteConfig siteConfig, CompositeDisposables compositeDisposables) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null CommentStore.
    return Preconditions.checkNotNull(instance.provideCommentStore(viewCreationNotifier, loadingStateObservable, metadataObservable, siteConfig, compositeDisposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
