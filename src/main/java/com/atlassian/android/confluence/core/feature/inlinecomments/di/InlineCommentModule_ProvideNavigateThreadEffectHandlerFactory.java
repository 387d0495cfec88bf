/*
 * Supplies the thread navigation handler as EffectHandler<? extends InlineCommentEffect,
 * InlineCommentEvent>, matching the value type of the thread loop's handler map. get() resolves a
 * NavigateCommentThreadEffectHandler, passes it to the module's provideNavigateThreadEffectHandler
 * and returns the result, which must not be null.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.di;

import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect;
import com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler.NavigateCommentThreadEffectHandler;
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory implements Factory<EffectHandler<? extends InlineCommentEffect, InlineCommentEvent>> {
  private final InlineCommentModule module;

  /**
   * Concrete handler source; the provider's type and the module method's name differ, but both
   * refer to this one handler.
   */
  private final Provider<NavigateCommentThreadEffectHandler> implProvider;

  public InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory(
      InlineCommentModule module, Provider<NavigateCommentThreadEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> get() {
    // Each call resolves the provider again; this class caches nothing.
    return provideNavigateThreadEffectHandler(module, implProvider.get());
  }

  public static InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory create(
      InlineCommentModule module, Provider<NavigateCommentThreadEffectHandler> implProvider) {
    return new InlineCommentModule_ProvideNavigateThreadEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provideNavigateThreadEffectHandler(
      InlineCommentModule instance, NavigateCommentThreadEffectHandler impl) {
    // Whatever the module returns for impl is the result, narrowed to the wildcard handler type.
    EffectHandler<? extends InlineCommentEffect, InlineCommentEvent> provided=instance.provideNavigateThreadEffectHandler(impl);
    // Throws NullPointerException if the module returned null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
