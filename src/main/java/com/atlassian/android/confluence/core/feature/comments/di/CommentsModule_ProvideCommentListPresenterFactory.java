/*
 * Produces a CommentListPresenter from CommentsModule.provideCommentListPresenter. The factory
 * stores the module plus Providers for a ViewCreationNotifier, a CommentStore and
 * CompositeDisposables. get() resolves all three when called, in that order, and passes them with
 * the module to the static provideCommentListPresenter, which delegates to the module and enforces
 * a non-null result. create is the static entry point that builds a factory from the module and
 * the Providers.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.comments.ui.list.CommentListPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentListPresenterFactory implements Factory<CommentListPresenter> {
  private final CommentsModule module;

  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  private final Provider<CommentStore> commentStoreProvider;

  /**
   * Source of the CompositeDisposables handed to the presenter. Because it is resolved through a
   * Provider, whether the list presenter shares it with other comment objects depends on that
   * binding's scope.
   */
  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public CommentsModule_ProvideCommentListPresenterFactory(CommentsModule module,
                                                           Provider<ViewCreationNotifier> viewCreationNotifierProvider,
                                                           Provider<CommentStore> commentStoreProvider,
                                                           Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
    this.commentStoreProvider = commentStoreProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  @Override
  public CommentListPresenter get() {
    // This factory keeps no reference to the presenters it returns, so every get() call resolves
    // the Providers and invokes the module method again.
    return provideCommentListPresenter(module, viewCreationNotifierProvider.get(), commentStoreProvider.get(), compositeDisposablesProvider.get());
  }

  public static CommentsModule_ProvideCommentListPresenterFactory create(CommentsModule module,
                                                                         Provider<ViewCreationNotifier> viewCreationNotifierProvider,
                                                                         Provider<CommentStore> commentStoreProvider,
                                                                         Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new CommentsModule_ProvideCommentListPresenterFactory(module, viewCreationNotifierProvider, commentStoreProvider, compositeDisposablesProvider);
  }

  public static CommentListPresenter provideCommentListPresenter(CommentsModule instance,
                                                                 ViewCreationNotifier viewCreationNotifier, CommentStore commentStore,
                                                                 CompositeDisposables compositeDisposables) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommentListPresenter(viewCreationNotifier, commentStore, compositeDisposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
