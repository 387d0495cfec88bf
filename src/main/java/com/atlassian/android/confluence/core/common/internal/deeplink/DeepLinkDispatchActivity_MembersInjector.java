/*
 * Fills the two injectable fields of a DeepLinkDispatchActivity from Dagger providers. The
 * constructor or create stores one provider per field. injectMembers then asks each provider for a
 * value and passes it to the matching static setter, which assigns the field directly. Either
 * setter can also be called on its own to set just one field.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkDispatchActivity_MembersInjector implements MembersInjector<DeepLinkDispatchActivity> {
  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<DeepLinkDispatchDelegate> deeplinkDispatchDelegateProvider;

  public DeepLinkDispatchActivity_MembersInjector(
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<DeepLinkDispatchDelegate> deeplinkDispatchDelegateProvider) {
    this.activityLauncherProvider = activityLauncherProvider;
    this.deeplinkDispatchDelegateProvider = deeplinkDispatchDelegateProvider;
  }

  public static MembersInjector<DeepLinkDispatchActivity> create(
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<DeepLinkDispatchDelegate> deeplinkDispatchDelegateProvider) {
    return new DeepLinkDispatchActivity_MembersInjector(activityLauncherProvider, deeplinkDispatchDelegateProvider);
  }

  @Override
  public void injectMembers(DeepLinkDispatchActivity instance) {
    // Each injection calls get() again, so whether instances are shared depends on how each
    // provider is scoped.
    injectActivityLauncher(instance, activityLauncherProvider.get());
    injectDeeplinkDispatchDelegate(instance, deeplinkDispatchDelegateProvider.get());
  }

  public static void injectActivityLauncher(DeepLinkDispatchActivity instance,
      ActivityLauncher activityLauncher) {
    // Assigns the field directly, so the field must not be private to the activity.
    instance.activityLauncher = activityLauncher;
  }

  public static void injectDeeplinkDispatchDelegate(DeepLinkDispatchActivity instance,
      DeepLinkDispatchDelegate deeplinkDispatchDelegate) {
    instance.deeplinkDispatchDelegate = deeplinkDispatchDelegate;
  }
}
