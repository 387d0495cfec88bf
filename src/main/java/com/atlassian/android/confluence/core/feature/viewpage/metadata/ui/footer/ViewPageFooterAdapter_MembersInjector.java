/*
 * Fills the five store, disposable and error fields of a ViewPageFooterAdapter with values drawn
 * from Providers. The constructor or create only holds the providers, and each injectMembers call
 * asks every provider for a value and hands it to a matching static setter. The setters write the
 * adapter's fields directly, so those fields must be visible from this package.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPageFooterAdapter_MembersInjector implements MembersInjector<ViewPageFooterAdapter> {
  /**
   * Each provider here is queried once per injectMembers call, so whether adapters share an
   * instance depends on what the provider returns from get.
   */
  private final Provider<MetadataStore> metadataStoreProvider;

  private final Provider<CommentStore> commentStoreProvider;

  private final Provider<LoadingStateStore> loadingStateStoreProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Storing the providers resolves nothing; no value is fetched until injectMembers runs.
   */
  public ViewPageFooterAdapter_MembersInjector(
      Provider<MetadataStore> metadataStoreProvider,
      Provider<CommentStore> commentStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.metadataStoreProvider = metadataStoreProvider;
    this.commentStoreProvider = commentStoreProvider;
    this.loadingStateStoreProvider = loadingStateStoreProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  /**
   * Static factory that passes its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<ViewPageFooterAdapter> create(
      Provider<MetadataStore> metadataStoreProvider,
      Provider<CommentStore> commentStoreProvider,
      Provider<LoadingStateStore> loadingStateStoreProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new ViewPageFooterAdapter_MembersInjector(metadataStoreProvider, commentStoreProvider, loadingStateStoreProvider, compositeDisposablesProvider, errorDispatcherProvider);
  }

  @Override
  public void injectMembers(ViewPageFooterAdapter instance) {
    injectMetadataStore(instance, metadataStoreProvider.get());
    injectCommentStore(instance, commentStoreProvider.get());
    injectLoadingStateStore(instance, loadingStateStoreProvider.get());
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
    injectErrorDispatcher(instance, errorDispatcherProvider.get());
  }

  /**
   * Public static setters let a caller assign one field with an explicit value, skipping the
   * providers; no null check is made.
   */
  public static void injectMetadataStore(ViewPageFooterAdapter instance,
      MetadataStore metadataStore) {
    instance.metadataStore = metadataStore;
  }

  public static void injectCommentStore(ViewPageFooterAdapter instance,
      CommentStore commentStore) {
    instance.commentStore = commentStore;
  }

  public static void injectLoadingStateStore(ViewPageFooterAdapter instance,
      LoadingStateStore loadingStateStore) {
    instance.loadingStateStore = loadingStateStore;
  }

  public static void injectCompositeDisposables(ViewPageFooterAdapter instance,
      CompositeDisposables compositeDisposables) {
    instance.compositeDisposables = compositeDisposables;
  }

  /**
   * Like the other setters, this overwrites whatever errorDispatcher held before.
   */
  public static void injectErrorDispatcher(ViewPageFooterAdapter instance,
      ErrorDispatcher errorDispatcher) {
    instance.errorDispatcher = errorDispatcher;
  }
}
