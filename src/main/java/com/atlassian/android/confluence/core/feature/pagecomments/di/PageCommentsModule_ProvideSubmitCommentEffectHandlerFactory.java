/*
 * Provides SubmitCommentEffectHandler under the shared type EffectHandler<? extends
 * PageCommentEffect, PageCommentEvent> by passing it through
 * PageCommentsModule.provideSubmitCommentEffectHandler. That type is the value type of the map of
 * handlers, keyed by effect class, that the page comments loop factory receives.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SubmitCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * The provider is held instead of the handler, so resolution waits until get() is called.
   */
  private final Provider<SubmitCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory(PageCommentsModule module,
      Provider<SubmitCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // Every call fetches the handler again and reinvokes the module method; nothing is cached
    // here.
    return provideSubmitCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<SubmitCommentEffectHandler> implProvider) {
    return new PageCommentsModule_ProvideSubmitCommentEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideSubmitCommentEffectHandler(
      PageCommentsModule instance, SubmitCommentEffectHandler impl) {
    // A null module result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitCommentEffectHandler(impl));
  }
}
