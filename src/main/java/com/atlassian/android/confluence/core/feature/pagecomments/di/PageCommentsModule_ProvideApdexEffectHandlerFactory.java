/*
 * Supplies one page-comment effect handler for injection: get() pulls an ApdexEffectHandler from
 * the held provider, passes it to the module's provideApdexEffectHandler method and returns the
 * result, after a null check, under the wider EffectHandler type.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ApdexEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideApdexEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * This provider is asked once per get() call and nothing is cached here, so whether callers
   * share one handler depends on how this provider is bound.
   */
  private final Provider<ApdexEffectHandler> implProvider;

  public PageCommentsModule_ProvideApdexEffectHandlerFactory(PageCommentsModule module,
      Provider<ApdexEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // Fetches the dependency first, then delegates to the static proxy below, so both call paths
    // go through the same null check.
    return provideApdexEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideApdexEffectHandlerFactory create(
      PageCommentsModule module, Provider<ApdexEffectHandler> implProvider) {
    return new PageCommentsModule_ProvideApdexEffectHandlerFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideApdexEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideApdexEffectHandler(
      PageCommentsModule instance, ApdexEffectHandler impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApdexEffectHandler(impl));
  }
}
