/*
 * Provides the inline-comment creation handler: get() takes a CreateInlineCommentEffectHandler
 * from the stored provider, hands it to the module's provideCreateInlineCommentEffectHandler and
 * returns the null-checked result typed as an EffectHandler over some PageCommentEffect subtype
 * and PageCommentEvent.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.CreateInlineCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  private final PageCommentsModule module;

  /**
   * Queried on each get(); this factory keeps no instance, so whether handlers are shared depends
   * on the provider's binding.
   */
  private final Provider<CreateInlineCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory(
      PageCommentsModule module, Provider<CreateInlineCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // The dependency is resolved before the module call, so a failure inside implProvider.get()
    // stops the call before the module method runs.
    return provideCreateInlineCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory create(
      PageCommentsModule module,
      Provider<CreateInlineCommentEffectHandler> implProvider) {
    // Stores the module and provider as given; nulls are not rejected here and surface only on
    // get().
    return new PageCommentsModule_ProvideCreateInlineCommentEffectHandlerFactory(module,
        implProvider);
  }

  /**
   * Proxies {@link PageCommentsModule#provideCreateInlineCommentEffectHandler}.
   */
  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideCreateInlineCommentEffectHandler(
      PageCommentsModule instance, CreateInlineCommentEffectHandler impl) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions
        .checkNotNullFromProvides(instance.provideCreateInlineCommentEffectHandler(impl));
  }
}
