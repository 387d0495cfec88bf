/*
 * Supplies the reply-submission handler as EffectHandler<? extends InlineCommentEffect,
 * InlineCommentEvent>, the value type of the thread loop's handler map. get() resolves a
 * SubmitCommentReplyEffectHandler, passes it to the module's
 * provideSubmitCommentReplyEffectHandler and returns the non-null result.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.SubmitCommentReplyEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory implements Factory<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> {
  private final InlineCommentModule module;

  /**
   * Concrete handler source; it is not resolved until get() runs.
   */
  private final Provider<SubmitCommentReplyEffectHandler> implProvider;

  public InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory(
      InlineCommentModule module, Provider<SubmitCommentReplyEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> get() {
    // A new provider lookup happens on every call, so whether instances are shared depends only on
    // how implProvider is bound.
    return provideSubmitCommentReplyEffectHandler(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory create(
      InlineCommentModule module, Provider<SubmitCommentReplyEffectHandler> implProvider) {
    return new InlineCommentModule_ProvideSubmitCommentReplyEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provideSubmitCommentReplyEffectHandler(
      InlineCommentModule instance, SubmitCommentReplyEffectHandler impl) {
    // The module decides the returned handler; callers see only the wildcard type.
    EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provided=instance.provideSubmitCommentReplyEffectHandler(impl);
    // Rejects a null from the module with a NullPointerException instead of passing it on.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
