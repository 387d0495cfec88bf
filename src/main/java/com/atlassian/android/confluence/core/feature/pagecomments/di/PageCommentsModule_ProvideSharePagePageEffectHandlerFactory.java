/*
 * Turns SharePageEffectHandler into an EffectHandler<? extends PageCommentEffect,
 * PageCommentEvent> via PageCommentsModule.provideSharePagePageEffectHandler. The widened type
 * matches the value type of the effect handler map consumed by the page comments loop factory, the
 * same type the resolve, submit-comment and submit-reply factories return.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.SharePageEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideSharePagePageEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  private final Provider<SharePageEffectHandler> implProvider;

  public PageCommentsModule_ProvideSharePagePageEffectHandlerFactory(PageCommentsModule module,
      Provider<SharePageEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // Nothing is memoised; each call resolves the handler and reruns the module method.
    return provideSharePagePageEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideSharePagePageEffectHandlerFactory create(
      PageCommentsModule module, Provider<SharePageEffectHandler> implProvider) {
    return new PageCommentsModule_ProvideSharePagePageEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideSharePagePageEffectHandler(
      PageCommentsModule instance, SharePageEffectHandler impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSharePagePageEffectHandler(impl));
  }
}
