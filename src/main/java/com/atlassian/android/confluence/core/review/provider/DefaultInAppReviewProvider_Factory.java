/*
 * Supplies DefaultInAppReviewProvider to Dagger. get() reads the four Providers in a fixed order
 * (prefs, scope, tracker, review manager) and passes the values to newInstance, which calls the
 * constructor in that same order. create() builds the factory from the Providers. Whether the
 * scope or the review manager is shared between provider instances depends on how their own
 * Providers are bound.
 */
package com.atlassian.android.confluence.core.review.provider;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefs;
import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds DefaultInAppReviewProvider from the review prefs, the user's coroutine scope, the tracker
 * and the review manager. Nothing is cached here, so each get() constructs a new instance.
 */
public final class DefaultInAppReviewProvider_Factory implements Factory<DefaultInAppReviewProvider> {
  private final Provider<InAppReviewPrefs> appPrefsProvider;

  /**
   * Supplies the coroutine scope handed to each new provider; it is read again on every get().
   */
  private final Provider<CoroutineScope> userScopeProvider;

  private final Provider<ConnieUserTracker> trackerProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  /**
   * Only stores the Providers; nothing is read until get().
   */
  public DefaultInAppReviewProvider_Factory(Provider<InAppReviewPrefs> appPrefsProvider,
      Provider<CoroutineScope> userScopeProvider, Provider<ConnieUserTracker> trackerProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.userScopeProvider = userScopeProvider;
    this.trackerProvider = trackerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public DefaultInAppReviewProvider get() {
    // Each Provider is read once per call, so one get() yields one provider built from one set of
    // values.
    return newInstance(appPrefsProvider.get(), userScopeProvider.get(), trackerProvider.get(), reviewManagerProvider.get());
  }

  public static DefaultInAppReviewProvider_Factory create(
      Provider<InAppReviewPrefs> appPrefsProvider, Provider<CoroutineScope> userScopeProvider,
      Provider<ConnieUserTracker> trackerProvider, Provider<ReviewManager> reviewManagerProvider) {
    return new DefaultInAppReviewProvider_Factory(appPrefsProvider, userScopeProvider, trackerProvider, reviewManagerProvider);
  }

  /**
   * Builds the provider from values already at hand, without going through any Provider.
   */
  public static DefaultInAppReviewProvider newInstance(InAppReviewPrefs appPrefs,
      CoroutineScope userScope, ConnieUserTracker tracker, ReviewManager reviewManager) {
    return new DefaultInAppReviewProvider(appPrefs, userScope, tracker, reviewManager);
  }
}
