/*
 * Exposes the DefaultCommentEventsDelegate as a CommentEventsDelegate by routing it through the
 * module's providesPageCommentEventsDelegate method. get fetches the implementation from
 * implProvider and hands it to the static helper. The helper returns the module's result after a
 * null check.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.DefaultCommentEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageCommentsModule_ProvidesPageCommentEventsDelegateFactory implements Factory<CommentEventsDelegate> {
  private final PageCommentsModule module;

  // Source of the concrete delegate, asked once per get call.
  private final Provider<DefaultCommentEventsDelegate> implProvider;

  public PageCommentsModule_ProvidesPageCommentEventsDelegateFactory(PageCommentsModule module,
      Provider<DefaultCommentEventsDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentEventsDelegate get() {
    // A new lookup happens on every call, so instance sharing, if any, comes from implProvider.
    return providesPageCommentEventsDelegate(module, implProvider.get());
  }

  public static PageCommentsModule_ProvidesPageCommentEventsDelegateFactory create(
      PageCommentsModule module, Provider<DefaultCommentEventsDelegate> implProvider) {
    return new PageCommentsModule_ProvidesPageCommentEventsDelegateFactory(module, implProvider);
  }

  public static CommentEventsDelegate providesPageCommentEventsDelegate(PageCommentsModule instance,
      DefaultCommentEventsDelegate impl) {
    CommentEventsDelegate provided = instance.providesPageCommentEventsDelegate(impl);
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
