/*
 * Supplies ResolveInlineCommentEffectHandler under the wildcard type EffectHandler<? extends
 * PageCommentEffect, PageCommentEvent>, going through
 * PageCommentsModule.provideResolveInlineCommentEffectHandler. That wildcard type is the value
 * type of the effect handler map that the page comments loop factory takes, so the concrete
 * handler class is hidden behind the common type at this point.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ResolveInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  private final Provider<ResolveInlineCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory(
      PageCommentsModule module, Provider<ResolveInlineCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // Each get() fetches the handler from implProvider and calls the module method again; this
    // factory keeps no instance.
    return provideResolveInlineCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<ResolveInlineCommentEffectHandler> implProvider) {
    return new PageCommentsModule_ProvideResolveInlineCommentEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideResolveInlineCommentEffectHandler(
      PageCommentsModule instance, ResolveInlineCommentEffectHandler impl) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResolveInlineCommentEffectHandler(impl));
  }
}
