/*
 * Fills the activityLauncher and viewModelFactory fields of a ShortlinkDispatchActivity that
 * already exists, rather than constructing one. injectMembers fetches one value from each provider
 * and assigns it through the two static setters. Those setters write the fields directly, so the
 * fields must be visible from this package. Call injectMembers before the activity reads either
 * field; until then both keep whatever values they held before.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher;
import com.atlassian.android.confluence.core.di.AppViewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity.
 *
 * @see MembersInjector
 * @see ShortlinkDispatchActivity_MembersInjector#injectViewModelFactory(ShortlinkDispatchActivity, ViewModelProvider.Factory)
 */
public final class ShortlinkDispatchActivity_MembersInjector implements MembersInjector<ShortlinkDispatchActivity> {
  private final Provider<ActivityLauncher> activityLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShortlinkDispatchActivity_MembersInjector(
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.activityLauncherProvider = activityLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShortlinkDispatchActivity> create(
      Provider<ActivityLauncher> activityLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShortlinkDispatchActivity_MembersInjector(activityLauncherProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShortlinkDispatchActivity instance) {
    // The launcher is assigned before the view-model factory. Neither setter reads the other
    // field, so the order matters only if a provider's get() has side effects.
    injectActivityLauncher(instance, activityLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null launcher passed here is stored as is.
   */
  public static void injectActivityLauncher(
      ShortlinkDispatchActivity instance, ActivityLauncher activityLauncher) {
    instance.activityLauncher = activityLauncher;
  }

  /**
   * Like the launcher setter, this stores the given factory unchanged and can be called directly
   * without going through the providers.
   */
  @AppViewModels
  public static void injectViewModelFactory(
      ShortlinkDispatchActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
