/*
 * Supplies the like handler for inline comments, widened to EffectHandler<? extends
 * InlineCommentEffect, InlineCommentEvent>, the same type as the values of the handler map that
 * the thread loop factory takes. get() resolves a LikeInlineCommentEffectHandler, passes it to the
 * module's provideLikeInlineCommentEffectHandler and returns the result if it is not null.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LikeInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory implements Factory<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> {
  private final InlineCommentModule module;

  /**
   * Concrete handler source; it is resolved lazily, once per get() call.
   */
  private final Provider<LikeInlineCommentEffectHandler> implProvider;

  public InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory(
      InlineCommentModule module, Provider<LikeInlineCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> get() {
    // Nothing is cached here, so repeated calls return whatever the provider and module produce
    // each time.
    return provideLikeInlineCommentEffectHandler(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory create(
      InlineCommentModule module, Provider<LikeInlineCommentEffectHandler> implProvider) {
    return new InlineCommentModule_ProvideLikeInlineCommentEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provideLikeInlineCommentEffectHandler(
      InlineCommentModule instance, LikeInlineCommentEffectHandler impl) {
    // The wildcard return type hides the concrete handler class from callers.
    EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provided=instance.provideLikeInlineCommentEffectHandler(impl);
    // Throws NullPointerException rather than returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
