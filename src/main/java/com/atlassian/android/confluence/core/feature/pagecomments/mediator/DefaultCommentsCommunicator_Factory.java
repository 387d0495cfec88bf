/*
 * Supplies DefaultCommentsCommunicator objects to Dagger, built from a provider of a
 * MobiusLoopDelegate typed to the page-comment state, event, effect and view-effect types. get
 * resolves the delegate and passes it to newInstance, which calls the communicator constructor.
 * create builds the factory from the provider.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.mediator;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState;
import com.atlassian.android.confluence.mobius.MobiusLoopDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCommentsCommunicator_Factory implements Factory<DefaultCommentsCommunicator> {
  /**
   * The four type arguments must match the communicator constructor exactly. A loop delegate built
   * for any other state, event or effect types is rejected at compile time.
   */
  private final Provider<MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>> pageCommentsLoopDelegateProvider;

  public DefaultCommentsCommunicator_Factory(
      Provider<MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>> pageCommentsLoopDelegateProvider) {
    this.pageCommentsLoopDelegateProvider = pageCommentsLoopDelegateProvider;
  }

  @Override
  public DefaultCommentsCommunicator get() {
    // A new communicator is made on each call. Whether separate communicators share one loop
    // delegate depends only on how the provider is bound.
    return newInstance(pageCommentsLoopDelegateProvider.get());
  }

  public static DefaultCommentsCommunicator_Factory create(
      Provider<MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>> pageCommentsLoopDelegateProvider) {
    return new DefaultCommentsCommunicator_Factory(pageCommentsLoopDelegateProvider);
  }

  public static DefaultCommentsCommunicator newInstance(
      MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect> pageCommentsLoopDelegate) {
    return new DefaultCommentsCommunicator(pageCommentsLoopDelegate);
  }
}
