/*
 * Provides the rollback handler for page likes: get() obtains a LikePageRollbackEffectHandler from
 * the held provider, hands it to the module's provideLikePageRollbackEffectHandler and returns the
 * result, after rejecting null, as an EffectHandler whose effect type only extends
 * PageCommentEffect.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageRollbackEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Source of the concrete handler; it is queried once per get() and its result is never stored in
   * this factory.
   */
  private final Provider<LikePageRollbackEffectHandler> implProvider;

  public PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory(PageCommentsModule module,
      Provider<LikePageRollbackEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // For example, two get() calls produce two implProvider.get() calls and two module calls,
    // because nothing is cached between them.
    return provideLikePageRollbackEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory create(
      PageCommentsModule module, Provider<LikePageRollbackEffectHandler> implProvider) {
    // Same arguments as the constructor and no checks; a null module or provider only fails once
    // get() is called.
    return new PageCommentsModule_ProvideLikePageRollbackEffectHandlerFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideLikePageRollbackEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideLikePageRollbackEffectHandler(
      PageCommentsModule instance, LikePageRollbackEffectHandler impl) {
    // A null returned from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions
        .checkNotNullFromProvides(instance.provideLikePageRollbackEffectHandler(impl));
  }
}
