/*
 * Supplies the comment-deletion effect handler: each get() pulls a DeleteCommentEffectHandler from
 * the held provider, passes it to the module's provideDeleteCommentEffectHandler and returns that
 * value, after a null check, under the wider EffectHandler type with a wildcard effect parameter.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.DeleteCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Asked once per get() call; nothing is cached in this class, so two get() calls mean two
   * provider calls.
   */
  private final Provider<DeleteCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory(PageCommentsModule module,
      Provider<DeleteCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // Resolves the handler first and then delegates to the static proxy, which is also callable
    // directly with an explicit module and handler.
    return provideDeleteCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<DeleteCommentEffectHandler> implProvider) {
    // Same inputs as the constructor; neither argument is checked, so a null module or provider
    // fails only on the first get().
    return new PageCommentsModule_ProvideDeleteCommentEffectHandlerFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideDeleteCommentEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideDeleteCommentEffectHandler(
      PageCommentsModule instance, DeleteCommentEffectHandler impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteCommentEffectHandler(impl));
  }
}
