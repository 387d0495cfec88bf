/*
 * Provides the comment-like effect handler: get() asks the held provider for a
 * LikeCommentEffectHandler, runs it through the module's provideLikeCommentEffectHandler and
 * returns the non-null result as an EffectHandler over a PageCommentEffect subtype and
 * PageCommentEvent.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikeCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideLikeCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Consulted once per get(); this class holds no handler instance, so sharing between callers is
   * decided by the provider's binding.
   */
  private final Provider<LikeCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideLikeCommentEffectHandlerFactory(PageCommentsModule module,
      Provider<LikeCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // The wildcard in the return type hides the exact effect subtype, so callers cannot feed the
    // handler an arbitrary PageCommentEffect without a cast.
    return provideLikeCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideLikeCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<LikeCommentEffectHandler> implProvider) {
    // Takes the same two inputs as the constructor and does not check them; a null one fails only
    // when get() runs.
    return new PageCommentsModule_ProvideLikeCommentEffectHandlerFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideLikeCommentEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideLikeCommentEffectHandler(
      PageCommentsModule instance, LikeCommentEffectHandler impl) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLikeCommentEffectHandler(impl));
  }
}
