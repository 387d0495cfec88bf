/*
 * Fills the two injectable fields of an IntentResolverActivity from Dagger providers. The factory
 * wraps the two providers in an injector, and injectMembers asks each provider for one value and
 * hands it to the matching static setter. The static setters can also be called on their own with
 * values already in hand.
 */
package com.atlassian.android.confluence.core.common.ui.intent;

import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher;
import com.atlassian.android.confluence.core.common.ui.intent.share.ShareExtensionAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentResolverActivity_MembersInjector implements MembersInjector<IntentResolverActivity> {
  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<ShareExtensionAnalyticsTracker> shareExtensionAnalyticsTrackerProvider;

  public IntentResolverActivity_MembersInjector(Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ShareExtensionAnalyticsTracker> shareExtensionAnalyticsTrackerProvider) {
    this.activityLauncherProvider = activityLauncherProvider;
    this.shareExtensionAnalyticsTrackerProvider = shareExtensionAnalyticsTrackerProvider;
  }

  public static MembersInjector<IntentResolverActivity> create(
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ShareExtensionAnalyticsTracker> shareExtensionAnalyticsTrackerProvider) {
    return new IntentResolverActivity_MembersInjector(activityLauncherProvider, shareExtensionAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(IntentResolverActivity instance) {
    // Provider.get is called again on every injection, so whether activities share one launcher or
    // get new ones depends on how the provider is scoped.
    injectActivityLauncher(instance, activityLauncherProvider.get());
    injectShareExtensionAnalyticsTracker(instance, shareExtensionAnalyticsTrackerProvider.get());
  }

  public static void injectActivityLauncher(IntentResolverActivity instance,
      ActivityLauncher activityLauncher) {
    // Assigns the field directly, so the activity's field must not be private.
    instance.activityLauncher = activityLauncher;
  }

  public static void injectShareExtensionAnalyticsTracker(IntentResolverActivity instance,
      ShareExtensionAnalyticsTracker shareExtensionAnalyticsTracker) {
    instance.shareExtensionAnalyticsTracker = shareExtensionAnalyticsTracker;
  }
}
