/*
 * Supplies the load handler for inline comments, typed as EffectHandler<? extends
 * InlineCommentEffect, InlineCommentEvent> to match the value type of the thread loop's handler
 * map. get() resolves a LoadInlineCommentEffectHandler, routes it through the module's
 * provideLoadInlineCommentEffectHandler and returns the result after a null check.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.LoadInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory implements Factory<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> {
  private final InlineCommentModule module;

  /**
   * Concrete handler source; it is read only when get() is called.
   */
  private final Provider<LoadInlineCommentEffectHandler> implProvider;

  public InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory(
      InlineCommentModule module, Provider<LoadInlineCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> get() {
    // A fresh provider lookup happens on every call, and this class holds no reference to the
    // result.
    return provideLoadInlineCommentEffectHandler(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory create(
      InlineCommentModule module, Provider<LoadInlineCommentEffectHandler> implProvider) {
    return new InlineCommentModule_ProvideLoadInlineCommentEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provideLoadInlineCommentEffectHandler(
      InlineCommentModule instance, LoadInlineCommentEffectHandler impl) {
    // After this point only the wildcard type is visible, so callers cannot depend on the concrete
    // loader class.
    EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provided=instance.provideLoadInlineCommentEffectHandler(impl);
    // A null from the module surfaces here as a NullPointerException, not as a missing handler
    // later.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
