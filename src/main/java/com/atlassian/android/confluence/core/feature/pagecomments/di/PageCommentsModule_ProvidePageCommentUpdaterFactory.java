/*
 * Binds DefaultPageCommentsUpdater as the Mobius Update function for PageCommentState,
 * PageCommentEvent and PageCommentEffect by passing it to
 * PageCommentsModule.providePageCommentUpdater. The resulting Update has the type the page
 * comments loop factory requests through its pageCommentsUpdaterProvider, so that loop's state
 * transitions come from this binding.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState;
import com.atlassian.android.confluence.core.feature.pagecomments.updater.DefaultPageCommentsUpdater;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageCommentsModule_ProvidePageCommentUpdaterFactory implements Factory<Update<PageCommentState, PageCommentEvent, PageCommentEffect>> {
  private final PageCommentsModule module;

  private final Provider<DefaultPageCommentsUpdater> implProvider;

  public PageCommentsModule_ProvidePageCommentUpdaterFactory(PageCommentsModule module,
      Provider<DefaultPageCommentsUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<PageCommentState, PageCommentEvent, PageCommentEffect> get() {
    // No result is kept between calls; every get() resolves the updater and runs the module method
    // again.
    return providePageCommentUpdater(module, implProvider.get());
  }

  public static PageCommentsModule_ProvidePageCommentUpdaterFactory create(
      PageCommentsModule module, Provider<DefaultPageCommentsUpdater> implProvider) {
    return new PageCommentsModule_ProvidePageCommentUpdaterFactory(module, implProvider);
  }

  public static Update<PageCommentState, PageCommentEvent, PageCommentEffect> providePageCommentUpdater(
      PageCommentsModule instance, DefaultPageCommentsUpdater impl) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // Update.
    return Preconditions.checkNotNullFromProvides(instance.providePageCommentUpdater(impl));
  }
}
