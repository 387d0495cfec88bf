/*
 * Builds ReactionDetailsAnalytics from a ConnieUserTracker and a ReactionAri, each supplied by a
 * Provider. get() resolves both and calls newInstance, so every call returns a fresh object tied
 * to whatever ReactionAri the Provider yields at that moment.
 */
package com.atlassian.android.confluence.core.feature.reactions;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.mobilekit.module.reactions.ReactionAri;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionDetailsAnalytics_Factory implements Factory<ReactionDetailsAnalytics> {
  private final Provider<ConnieUserTracker> trackerProvider;

  /**
   * The ReactionAri is injected as a value rather than computed here, so the binding that supplies
   * it decides which ReactionAri each new analytics object carries.
   */
  private final Provider<ReactionAri> reactionAriProvider;

  public ReactionDetailsAnalytics_Factory(Provider<ConnieUserTracker> trackerProvider,
      Provider<ReactionAri> reactionAriProvider) {
    this.trackerProvider = trackerProvider;
    this.reactionAriProvider = reactionAriProvider;
  }

  @Override
  public ReactionDetailsAnalytics get() {
    return newInstance(trackerProvider.get(), reactionAriProvider.get());
  }

  public static ReactionDetailsAnalytics_Factory create(Provider<ConnieUserTracker> trackerProvider,
      Provider<ReactionAri> reactionAriProvider) {
    return new ReactionDetailsAnalytics_Factory(trackerProvider, reactionAriProvider);
  }

  public static ReactionDetailsAnalytics newInstance(ConnieUserTracker tracker,
      ReactionAri reactionAri) {
    return new ReactionDetailsAnalytics(tracker, reactionAri);
  }
}
