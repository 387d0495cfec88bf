/*
 * Builds ReactionUsersFragment instances for Dagger from five providers: the reaction details
 * service, a coroutine exception handler, the profile card loader, analytics and the experience
 * tracker. Unlike the tab fragment's factory, this one passes nothing through as a Provider; get()
 * resolves every dependency and then calls newInstance(). newInstance() is the single constructor
 * call, so its argument order must track the fragment's constructor.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.users;

import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader;
import com.atlassian.android.confluence.core.experience.ExperienceTracker;
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics;
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ReactionUsersFragment_Factory implements Factory<ReactionUsersFragment> {
  private final Provider<ReactionDetailsService> reactionDetailsServiceProvider;

  private final Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider;

  private final Provider<ProfileCardLoader> profileCardLoaderProvider;

  private final Provider<ReactionDetailsAnalytics> analyticsProvider;

  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public ReactionUsersFragment_Factory(
      Provider<ReactionDetailsService> reactionDetailsServiceProvider,
      Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<ReactionDetailsAnalytics> analyticsProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.reactionDetailsServiceProvider = reactionDetailsServiceProvider;
    this.detailsExceptionHandlerProvider = detailsExceptionHandlerProvider;
    this.profileCardLoaderProvider = profileCardLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  /**
   * Returns a new fragment on every call. Whether the resolved service, loader and trackers are
   * shared between fragments depends only on how their providers are scoped, not on this class.
   */
  @Override
  public ReactionUsersFragment get() {
    return newInstance(reactionDetailsServiceProvider.get(), detailsExceptionHandlerProvider.get(), profileCardLoaderProvider.get(), analyticsProvider.get(), experienceTrackerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so building the factory never
   * forces any dependency to be created.
   */
  public static ReactionUsersFragment_Factory create(
      Provider<ReactionDetailsService> reactionDetailsServiceProvider,
      Provider<CoroutineExceptionHandler> detailsExceptionHandlerProvider,
      Provider<ProfileCardLoader> profileCardLoaderProvider,
      Provider<ReactionDetailsAnalytics> analyticsProvider,
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new ReactionUsersFragment_Factory(reactionDetailsServiceProvider, detailsExceptionHandlerProvider, profileCardLoaderProvider, analyticsProvider, experienceTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies, bypassing the
   * providers entirely.
   */
  public static ReactionUsersFragment newInstance(
      ReactionDetailsService reactionDetailsService,
      CoroutineExceptionHandler detailsExceptionHandler, ProfileCardLoader profileCardLoader,
      ReactionDetailsAnalytics analytics, ExperienceTracker experienceTracker) {
    return new ReactionUsersFragment(reactionDetailsService, detailsExceptionHandler, profileCardLoader, analytics, experienceTracker);
  }
}
