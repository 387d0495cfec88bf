/*
 * Builds NavigateCommentThreadEffectHandler objects for Dagger from a single
 * HybridRendererAnnotationsPresenter. create() keeps the presenter's provider, and get() fetches a
 * presenter and routes it through newInstance(), which constructs a new handler each time.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.effecthandler;

import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateCommentThreadEffectHandler_Factory implements Factory<NavigateCommentThreadEffectHandler> {
  private final Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider;

  public NavigateCommentThreadEffectHandler_Factory(
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider) {
    this.annotationsPresenterProvider = annotationsPresenterProvider;
  }

  @Override
  public NavigateCommentThreadEffectHandler get() {
    // The presenter is fetched when a handler is requested, not when the factory is made, so the
    // handler receives whatever instance the provider yields at that moment.
    return newInstance(annotationsPresenterProvider.get());
  }

  public static NavigateCommentThreadEffectHandler_Factory create(
      Provider<HybridRendererAnnotationsPresenter> annotationsPresenterProvider) {
    return new NavigateCommentThreadEffectHandler_Factory(annotationsPresenterProvider);
  }

  public static NavigateCommentThreadEffectHandler newInstance(
      HybridRendererAnnotationsPresenter annotationsPresenter) {
    return new NavigateCommentThreadEffectHandler(annotationsPresenter);
  }
}
