/*
 * Supplies the page-like effect handler: each get() fetches a LikePageEffectHandler from the
 * stored provider, passes it to the module's provideLikePageEffectHandler and returns the
 * null-checked result under the wider EffectHandler type with a wildcard effect parameter.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LikePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideLikePageEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Asked for a handler on every get() call; no instance is cached here, so two get() calls make
   * two provider calls.
   */
  private final Provider<LikePageEffectHandler> implProvider;

  public PageCommentsModule_ProvideLikePageEffectHandlerFactory(PageCommentsModule module,
      Provider<LikePageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // The provider call happens before the module call, so any exception from implProvider.get()
    // stops the call before the module method runs.
    return provideLikePageEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideLikePageEffectHandlerFactory create(
      PageCommentsModule module, Provider<LikePageEffectHandler> implProvider) {
    // Stores the module and provider unchecked; a null argument surfaces only on the first get().
    return new PageCommentsModule_ProvideLikePageEffectHandlerFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideLikePageEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideLikePageEffectHandler(
      PageCommentsModule instance, LikePageEffectHandler impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLikePageEffectHandler(impl));
  }
}
