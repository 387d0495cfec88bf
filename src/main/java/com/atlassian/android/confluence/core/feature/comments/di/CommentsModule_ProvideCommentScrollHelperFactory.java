/*
 * Produces a CommentScrollHelper from CommentsModule.provideCommentScrollHelper by combining a
 * CommentStore, a CommentPresenter and CompositeDisposables. get() resolves the three Providers
 * and forwards them, with the module, to the static provideCommentScrollHelper, which rejects a
 * null result. Because the helper takes a CommentPresenter, the presenter binding must be
 * resolvable whenever a scroll helper is requested.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.comments.ui.CommentPresenter;
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentScrollHelperFactory implements Factory<CommentScrollHelper> {
  private final CommentsModule module;

  private final Provider<CommentStore> commentStoreProvider;

  /**
   * Resolving this Provider may construct a CommentPresenter together with all of its own
   * dependencies, so get() here can do far more work than its three arguments suggest.
   */
  private final Provider<CommentPresenter> commentPresenterProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  public CommentsModule_ProvideCommentScrollHelperFactory(CommentsModule module,
                                                          Provider<CommentStore> commentStoreProvider,
                                                          Provider<CommentPresenter> commentPresenterProvider,
                                                          Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.module = module;
    this.commentStoreProvider = commentStoreProvider;
    this.commentPresenterProvider = commentPresenterProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  @Override
  public CommentScrollHelper get() {
    // The Providers are resolved left to right: store, then presenter, then disposables. An
    // exception from any of them stops the build before the module is called.
    return provideCommentScrollHelper(module, commentStoreProvider.get(), commentPresenterProvider.get(), compositeDisposablesProvider.get());
  }

  public static CommentsModule_ProvideCommentScrollHelperFactory create(CommentsModule module,
                                                                        Provider<CommentStore> commentStoreProvider,
                                                                        Provider<CommentPresenter> commentPresenterProvider,
                                                                        Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new CommentsModule_ProvideCommentScrollHelperFactory(module, commentStoreProvider, commentPresenterProvider, compositeDisposablesProvider);
  }

  public static CommentScrollHelper provideCommentScrollHelper(CommentsModule instance,
                                                               CommentStore commentStore,
                                                               CommentPresenter commentPresenter,
                                                               CompositeDisposables compositeDisposables) {
    // checkNotNull raises a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCommentScrollHelper(commentStore, commentPresenter, compositeDisposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
