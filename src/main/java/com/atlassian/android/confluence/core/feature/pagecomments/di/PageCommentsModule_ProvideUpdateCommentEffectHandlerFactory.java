/*
 * Supplies the update-comment effect handler to the dependency graph, typed as an effect handler
 * over page comment effects and events. Each call to get pulls an UpdateCommentEffectHandler from
 * implProvider and passes it through the module's own provide method. Callers receive whatever
 * that method returns, whether a wrapper or the handler itself. A null result from the module
 * fails at once rather than reaching callers.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effecthandler.UpdateCommentEffectHandler;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.mobius.EffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory implements Factory<EffectHandler<? extends PageCommentEffect, PageCommentEvent>> {
  // Module instance whose provideUpdateCommentEffectHandler method decides the returned value.
  private final PageCommentsModule module;

  private final Provider<UpdateCommentEffectHandler> implProvider;

  public PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory(PageCommentsModule module,
      Provider<UpdateCommentEffectHandler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EffectHandler<? extends PageCommentEffect, PageCommentEvent> get() {
    // No caching here: each call asks implProvider again, so any instance sharing depends on that
    // provider's binding.
    return provideUpdateCommentEffectHandler(module, implProvider.get());
  }

  public static PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory create(
      PageCommentsModule module, Provider<UpdateCommentEffectHandler> implProvider) {
    return new PageCommentsModule_ProvideUpdateCommentEffectHandlerFactory(module, implProvider);
  }

  public static EffectHandler<? extends PageCommentEffect, PageCommentEvent> provideUpdateCommentEffectHandler(
      PageCommentsModule instance, UpdateCommentEffectHandler impl) {
    EffectHandler<? extends PageCommentEffect, PageCommentEvent> provided = instance.provideUpdateCommentEffectHandler(impl);
    // Throws NullPointerException if the module method returned null, so a null handler is never
    // injected.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
