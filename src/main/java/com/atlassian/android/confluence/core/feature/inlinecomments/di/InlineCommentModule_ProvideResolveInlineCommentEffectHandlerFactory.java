/*
 * Exposes ResolveInlineCommentEffectHandler under the wildcard type EffectHandler<? extends
 * InlineCommentEffect, InlineCommentEvent>, which accepts a handler for any InlineCommentEffect
 * subtype as long as it emits InlineCommentEvent. The concrete handler comes from implProvider and
 * passes through the module's provideResolveInlineCommentEffectHandler before it is returned.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.ResolveInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory implements Factory<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> {
  private final InlineCommentModule module;

  private final Provider<ResolveInlineCommentEffectHandler> implProvider;

  public InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory(
      InlineCommentModule module, Provider<ResolveInlineCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> get() {
    // Each call pulls a handler from implProvider and routes it through the module method again,
    // so the module can wrap or replace it on every request.
    return provideResolveInlineCommentEffectHandler(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory create(
      InlineCommentModule module, Provider<ResolveInlineCommentEffectHandler> implProvider) {
    return new InlineCommentModule_ProvideResolveInlineCommentEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provideResolveInlineCommentEffectHandler(
      InlineCommentModule instance, ResolveInlineCommentEffectHandler impl) {
    // Null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides, so the binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideResolveInlineCommentEffectHandler(impl));
  }
}
