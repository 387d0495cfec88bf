/*
 * Binds ReplyCommentEffectHandler, through PageCommentsModule.provideSubmitReplyEffectHandler, as
 * an EffectHandler<? extends PageCommentEffect, PageCommentEvent>, which is the value type of the
 * effect handler map used by the page comments loop factory.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ReplyCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  private final Provider<ReplyCommentEffectHandler> implProvider;

  /**
   * Stores the module and provider only; nothing is resolved during construction.
   */
  public PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory(PageCommentsModule module,
      Provider<ReplyCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // Each get() resolves implProvider and calls the module method anew, so any single-instance
    // guarantee has to come from the provider's own scope.
    return provideSubmitReplyEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory create(
      PageCommentsModule module, Provider<ReplyCommentEffectHandler> implProvider) {
    return new PageCommentsModule_ProvideSubmitReplyEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideSubmitReplyEffectHandler(
      PageCommentsModule instance, ReplyCommentEffectHandler impl) {
    // The module's return value is checked here, and null leads to a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitReplyEffectHandler(impl));
  }
}
