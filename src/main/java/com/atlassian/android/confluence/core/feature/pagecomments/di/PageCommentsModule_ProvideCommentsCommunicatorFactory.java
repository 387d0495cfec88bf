/*
 * Produces the CommentsCommunicator dependency: get() asks the held provider for a
 * DefaultCommentsCommunicator, gives it to the module's provideCommentsCommunicator and returns
 * the result, typed as the interface, after rejecting null.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentsCommunicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideCommentsCommunicatorFactory implements Factory<CommentsCommunicator> {
  private final PageCommentsModule module;

  /**
   * Queried on every get(); any sharing of one communicator instance comes from this provider's
   * binding, not from this factory.
   */
  private final Provider<DefaultCommentsCommunicator> implProvider;

  public PageCommentsModule_ProvideCommentsCommunicatorFactory(PageCommentsModule module,
      Provider<DefaultCommentsCommunicator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentsCommunicator get() {
    // For example, two get() calls make two implProvider.get() calls and two module calls, since
    // the result is not stored.
    return provideCommentsCommunicator(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideCommentsCommunicatorFactory create(PageCommentsModule module,
      Provider<DefaultCommentsCommunicator> implProvider) {
    return new PageCommentsModule_ProvideCommentsCommunicatorFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideCommentsCommunicator}.
   */
  public static CommentsCommunicator provideCommentsCommunicator(PageCommentsModule instance,
      DefaultCommentsCommunicator impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsCommunicator(impl));
  }
}
