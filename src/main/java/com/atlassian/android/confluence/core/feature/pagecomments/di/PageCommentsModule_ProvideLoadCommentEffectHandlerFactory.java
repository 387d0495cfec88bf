/*
 * Supplies the comment-loading effect handler: each get() takes a LoadCommentEffectHandler from
 * the stored provider, routes it through the module's provideLoadCommentEffectHandler and returns
 * the null-checked result under the wider EffectHandler type.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.LoadCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideLoadCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Queried once on every get(); this factory keeps no handler, so whether callers share one
   * instance depends on the provider's binding.
   */
  private final Provider<LoadCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideLoadCommentEffectHandlerFactory(PageCommentsModule module,
      Provider<LoadCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // The wildcard in the return type hides which PageCommentEffect subtype the handler accepts,
    // so callers cannot pass it an arbitrary effect without a cast.
    return provideLoadCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideLoadCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<LoadCommentEffectHandler> implProvider) {
    // Stores the given module and provider unchecked, so a null one is reported only on get().
    return new PageCommentsModule_ProvideLoadCommentEffectHandlerFactory(module, implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideLoadCommentEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideLoadCommentEffectHandler(
      PageCommentsModule instance, LoadCommentEffectHandler impl) {
    // Throws a NullPointerException from checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadCommentEffectHandler(impl));
  }
}
