/*
 * Builds DefaultHybridRendererAnnotationsPresenter from six dependencies: an
 * InlineCommentProvider, a CoroutineScope passed as the view model scope, a CommentEventsDelegate,
 * an ExperienceTracker, a CoroutineDispatcher passed as the IO dispatcher and the SiteConfig. Each
 * is held as a Provider and resolved only when get runs, then handed positionally to newInstance
 * and on to the constructor. Its output type matches the implProvider input of
 * InlineCommentModule_ProvideAnnotationsPresenterFactory.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultHybridRendererAnnotationsPresenter_Factory implements Factory<DefaultHybridRendererAnnotationsPresenter> {
  private final Provider<InlineCommentProvider> inlineCommentProvider;

  /**
   * Only the plain CoroutineScope type is requested here, so the binding behind this provider
   * decides which scope the presenter's coroutines run in.
   */
  private final Provider<CoroutineScope> viewModelScopeProvider;

  private final Provider<CommentEventsDelegate> commentEventsDelegateProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  /**
   * Likewise a plain CoroutineDispatcher; the presenter receives whichever dispatcher is bound for
   * this provider and uses it as its IO dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SiteConfig> siteConfigProvider;

  public DefaultHybridRendererAnnotationsPresenter_Factory(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<CoroutineScope> viewModelScopeProvider,
      Provider<CommentEventsDelegate> commentEventsDelegateProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SiteConfig> siteConfigProvider) {
    this.inlineCommentProvider = inlineCommentProvider;
    this.viewModelScopeProvider = viewModelScopeProvider;
    this.commentEventsDelegateProvider = commentEventsDelegateProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.siteConfigProvider = siteConfigProvider;
  }

  @Override
  public DefaultHybridRendererAnnotationsPresenter get() {
    // All six providers are resolved in constructor order on each call, so every get yields a new
    // presenter, e.g. two calls give two distinct presenters even if they share one scope and
    // dispatcher.
    return newInstance(inlineCommentProvider.get(), viewModelScopeProvider.get(), commentEventsDelegateProvider.get(), experienceTrackerProvider.get(), ioDispatcherProvider.get(), siteConfigProvider.get());
  }

  public static DefaultHybridRendererAnnotationsPresenter_Factory create(
      Provider<InlineCommentProvider> inlineCommentProvider,
      Provider<CoroutineScope> viewModelScopeProvider,
      Provider<CommentEventsDelegate> commentEventsDelegateProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SiteConfig> siteConfigProvider) {
    return new DefaultHybridRendererAnnotationsPresenter_Factory(inlineCommentProvider, viewModelScopeProvider, commentEventsDelegateProvider, experienceTrackerProvider, ioDispatcherProvider, siteConfigProvider);
  }

  public static DefaultHybridRendererAnnotationsPresenter newInstance(
      InlineCommentProvider inlineCommentProvider, CoroutineScope viewModelScope,
      CommentEventsDelegate commentEventsDelegate, ExperienceTracker experienceTracker,
      CoroutineDispatcher ioDispatcher, SiteConfig siteConfig) {
    // Arguments go through positionally, scope second and dispatcher fifth; because each parameter
    // has a different type, a swapped order would not compile.
    return new DefaultHybridRendererAnnotationsPresenter(inlineCommentProvider, viewModelScope, commentEventsDelegate, experienceTracker, ioDispatcher, siteConfig);
  }
}
