/*
 * Assembles the page comments loop builder, a function that, given a consumer for
 * PageCommentViewEffect, yields a MobiusLoop.Factory over PageCommentState, PageCommentEvent and
 * PageCommentEffect. It holds one provider per dependency: metadata and loading-state observables,
 * the comment deep link provider, the comment provider, the Update function, the map of effect
 * handlers keyed by effect class, the user and experience trackers, the content id provider and
 * the reaction event source provider. On each get() all ten are resolved and passed in declared
 * order to PageCommentsModule.providePageCommentsMobiusLoop. The result is the input that the loop
 * delegate factory consumes.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.di;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentViewEffect;
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent;
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReactionEventSourceProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider;
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState;
import com.atlassian.android.confluence.mobius.EffectHandler;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.LoadingStateObservable;
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.Update;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Returning a function rather than a ready loop factory leaves the view-effect consumer to be
 * supplied by whoever applies the function.
 */
public final class PageCommentsModule_ProvidePageCommentsMobiusLoopFactory implements Factory<Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>>> {
  private final PageCommentsModule module;

  private final Provider<MetadataObservable> metadataObservableProvider;

  private final Provider<LoadingStateObservable> loadingStateObservableProvider;

  private final Provider<CommentDeepLinkProvider> commentDeepLinkProvider;

  private final Provider<PageCommentProvider> pageCommentProvider;

  /**
   * The updater factory in this package provides a value of exactly this Update type.
   */
  private final Provider<Update<PageCommentState, PageCommentEvent, PageCommentEffect>> pageCommentsUpdaterProvider;

  /**
   * The map's values have the same wildcard EffectHandler type that the resolve, share,
   * submit-comment and submit-reply handler factories return, and its entries are keyed by an
   * effect Class.
   */
  private final Provider<Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>>> effectHandlersProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  private final Provider<ContentIdProvider> contentIdProvider;

  private final Provider<ReactionEventSourceProvider> reactionEventSourceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public PageCommentsModule_ProvidePageCommentsMobiusLoopFactory(PageCommentsModule module,
      Provider<MetadataObservable> metadataObservableProvider,
      Provider<LoadingStateObservable> loadingStateObservableProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider,
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<Update<PageCommentState, PageCommentEvent, PageCommentEffect>> pageCommentsUpdaterProvider,
      Provider<Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ContentIdProvider> contentIdProvider,
      Provider<ReactionEventSourceProvider> reactionEventSourceProvider) {
    this.module = module;
    this.metadataObservableProvider = metadataObservableProvider;
    this.loadingStateObservableProvider = loadingStateObservableProvider;
    this.commentDeepLinkProvider = commentDeepLinkProvider;
    this.pageCommentProvider = pageCommentProvider;
    this.pageCommentsUpdaterProvider = pageCommentsUpdaterProvider;
    this.effectHandlersProvider = effectHandlersProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.contentIdProvider = contentIdProvider;
    this.reactionEventSourceProvider = reactionEventSourceProvider;
  }

  @Override
  public Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>> get(
      ) {
    // Java evaluates arguments left to right, so the providers are resolved in this order on every
    // call; the map and every other dependency are fetched anew each time and nothing is cached in
    // this factory.
    return providePageCommentsMobiusLoop(module, metadataObservableProvider.get(), loadingStateObservableProvider.get(), commentDeepLinkProvider.get(), pageCommentProvider.get(), pageCommentsUpdaterProvider.get(), effectHandlersProvider.get(), userTrackerProvider.get(), experienceTrackerProvider.get(), contentIdProvider.get(), reactionEventSourceProvider.get());
  }

  /**
   * Static counterpart to the constructor; it forwards the module and all ten providers unchanged
   * and in the same order.
   */
  public static PageCommentsModule_ProvidePageCommentsMobiusLoopFactory create(
      PageCommentsModule module,
      Provider<MetadataObservable> metadataObservableProvider,
      Provider<LoadingStateObservable> loadingStateObservableProvider,
      Provider<CommentDeepLinkProvider> commentDeepLinkProvider,
      Provider<PageCommentProvider> pageCommentProvider,
      Provider<Update<PageCommentState, PageCommentEvent, PageCommentEffect>> pageCommentsUpdaterProvider,
      Provider<Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>>> effectHandlersProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ExperienceTracker> experienceTrackerProvider,
      Provider<ContentIdProvider> contentIdProvider,
      Provider<ReactionEventSourceProvider> reactionEventSourceProvider) {
    return new PageCommentsModule_ProvidePageCommentsMobiusLoopFactory(module, metadataObservableProvider, loadingStateObservableProvider, commentDeepLinkProvider, pageCommentProvider, pageCommentsUpdaterProvider, effectHandlersProvider, userTrackerProvider, experienceTrackerProvider, contentIdProvider, reactionEventSourceProvider);
  }

  /**
   * Static form of the provision that takes already resolved values; it only forwards its
   * arguments to the module and checks the result.
   */
  public static Function<Consumer<PageCommentViewEffect>, MobiusLoop.Factory<PageCommentState, PageCommentEvent, PageCommentEffect>> providePageCommentsMobiusLoop(
      PageCommentsModule instance, MetadataObservable metadataObservable,
      LoadingStateObservable loadingStateObservable,
      CommentDeepLinkProvider commentDeepLinkProvider, PageCommentProvider pageCommentProvider,
      Update<PageCommentState, PageCommentEvent, PageCommentEffect> pageCommentsUpdater,
      Map<Class<? extends PageCommentEffect>, EffectHandler<? extends PageCommentEffect, PageCommentEvent>> effectHandlers,
      ConnieUserTracker userTracker, ExperienceTracker experienceTracker,
      ContentIdProvider contentIdProvider, ReactionEventSourceProvider reactionEventSourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null
    // function, so a missing loop builder fails at resolution rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providePageCommentsMobiusLoop(metadataObservable, loadingStateObservable, commentDeepLinkProvider, pageCommentProvider, pageCommentsUpdater, effectHandlers, userTracker, experienceTracker, contentIdProvider, reactionEventSourceProvider));
  }
}
