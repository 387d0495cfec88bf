/*
 * Builds ReactionDetailsTabFragment instances for Dagger from one Provider per constructor
 * dependency. get() resolves the emoji loader, detail store, exception handler, analytics and
 * experience tracker straight away. It forwards the ReactionUsersFragment provider unresolved, so
 * the tab fragment decides when and how often a users fragment is made. newInstance() is the only
 * call to the fragment's constructor, so a change to that constructor must be mirrored there and
 * in get().
 */
package com.atlassian.android.confluence.core.feature.reactions.details.tab;

import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics;
import com.atlassian.android.confluence.core.feature.reactions.details.store.ReactionDetailStore;
import com.atlassian.android.confluence.core.feature.reactions.details.users.ReactionUsersFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ReactionDetailsTabFragment_Factory implements Factory<ReactionDetailsTabFragment> {
  private final Provider<SiteEmojiLoader> emojiLoaderProvider;

  /**
   * Passed through as a Provider rather than an instance. Each get() the tab fragment makes on it
   * can yield a separate ReactionUsersFragment, depending on how that provider is scoped.
   */
  private final Provider<ReactionUsersFragment> fragmentProvider;

  private final Provider<ReactionDetailStore> reactionDetailStoreProvider;

  private final Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider;

  private final Provider<ReactionDetailsAnalytics> analyticsProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public ReactionDetailsTabFragment_Factory(Provider<SiteEmojiLoader> emojiLoaderProvider,
      Provider<ReactionUsersFragment> fragmentProvider,
      Provider<ReactionDetailStore> reactionDetailStoreProvider,
      Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider,
      Provider<ReactionDetailsAnalytics> analyticsProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.emojiLoaderProvider = emojiLoaderProvider;
    this.fragmentProvider = fragmentProvider;
    this.reactionDetailStoreProvider = reactionDetailStoreProvider;
    this.detailsExceptionHandlerProvider = detailsExceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  /**
   * Each call builds a new fragment. The providers are consulted in constructor-argument order, so
   * any lazy creation or scoping behind them happens here rather than when the factory is built.
   */
  @Override
  public ReactionDetailsTabFragment get() {
    return newInstance(emojiLoaderProvider.get(), fragmentProvider, reactionDetailStoreProvider.get(), detailsExceptionHandlerProvider.get(), analyticsProvider.get(), experienceTrackerProvider.get());
  }

  public static ReactionDetailsTabFragment_Factory create(
      Provider<SiteEmojiLoader> emojiLoaderProvider,
      Provider<ReactionUsersFragment> fragmentProvider,
      Provider<ReactionDetailStore> reactionDetailStoreProvider,
      Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider,
      Provider<ReactionDetailsAnalytics> analyticsProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new ReactionDetailsTabFragment_Factory(emojiLoaderProvider, fragmentProvider, reactionDetailStoreProvider, detailsExceptionHandlerProvider, analyticsProvider, experienceTrackerProvider);
  }

  /**
   * Takes already-resolved dependencies, so code that holds instances can build the fragment
   * without Providers. Only fragmentProvider stays a Provider here.
   */
  public static ReactionDetailsTabFragment newInstance(SiteEmojiLoader emojiLoader,
      Provider<ReactionUsersFragment> fragmentProvider,
      ReactionDetailStore reactionDetailStore, CoroutineExceptionHandler detailsExceptionHandler,
      ReactionDetailsAnalytics analytics, ExperienceTracker experienceTracker) {
    return new ReactionDetailsTabFragment(emojiLoader, fragmentProvider, reactionDetailStore, detailsExceptionHandler, analytics, experienceTracker);
  }
}
