/*
 * Provides the handler for converting a child comment to a parent comment: get() fetches a
 * ConvertChildToParentCommentEffectHandler from the held provider, runs it through the module's
 * matching provide method and returns it as an EffectHandler whose effect type is only known to
 * extend PageCommentEffect.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.ConvertChildToParentCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Source of the concrete handler; it is asked once per get() and its result is not kept in any
   * field.
   */
  private final Provider<ConvertChildToParentCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory(
      PageCommentsModule module,
      Provider<ConvertChildToParentCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // The wildcard return type means callers holding this value cannot pass it an arbitrary
    // PageCommentEffect without a cast, because the exact effect subtype is hidden.
    return provideConvertChildToParentCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<ConvertChildToParentCommentEffectHandler> implProvider) {
    // Static creation path with the same two inputs as the constructor; neither is checked here,
    // so a null one fails only when get() runs.
    return new PageCommentsModule_ProvideConvertChildToParentCommentEffectHandlerFactory(module,
        implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideConvertChildToParentCommentEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideConvertChildToParentCommentEffectHandler(
      PageCommentsModule instance, ConvertChildToParentCommentEffectHandler impl) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null,
    // so get() only ever yields a handler.
    return Preconditions
        .checkNotNullFromProvides(instance.provideConvertChildToParentCommentEffectHandler(impl));
  }
}
