/*
 * Builds the MobiusLoopDelegate for page comments by passing a loop-builder function into
 * PageCommentsModule.providePageCommentLoopDelegate. That function maps a consumer of
 * PageCommentViewEffect to a MobiusLoop.Factory over PageCommentState, PageCommentEvent and
 * PageCommentEffect, which is the exact type the page comments mobius loop factory in this package
 * produces. The delegate therefore receives a builder, not a loop factory, and a view-effect
 * consumer has to be passed to that function before any MobiusLoop.Factory exists.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState;
import com.atlassian.android.confluence.mobius.MobiusLoopDelegate;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvidePageCommentLoopDelegateFactory implements Factory<MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect>> {
  private final PageCommentsModule module;

  /**
   * The provider is kept instead of the function itself, so the builder is fetched anew at the
   * moment each get() runs.
   */
  private final Provider<Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>> loopBuilderProvider;

  public PageCommentsModule_ProvidePageCommentLoopDelegateFactory(PageCommentsModule module,
      Provider<Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>> loopBuilderProvider) {
    this.module = module;
    this.loopBuilderProvider = loopBuilderProvider;
  }

  @Override
  public MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect> get(
      ) {
    return providePageCommentLoopDelegate(module, loopBuilderProvider.get());
  }

  public static PageCommentsModule_ProvidePageCommentLoopDelegateFactory create(
      PageCommentsModule module,
      Provider<Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>> loopBuilderProvider) {
    return new PageCommentsModule_ProvidePageCommentLoopDelegateFactory(module, loopBuilderProvider);
  }

  public static MobiusLoopDelegate<PageCommentState, PageCommentEvent, PageCommentEffect, PageCommentViewEffect> providePageCommentLoopDelegate(
      PageCommentsModule instance,
      Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>> loopBuilder) {
    // A null return from the module method is turned into a NullPointerException here instead of a
    // null delegate.
    return Preconditions.checkNotNullFromProvides(instance.providePageCommentLoopDelegate(loopBuilder));
  }
}
