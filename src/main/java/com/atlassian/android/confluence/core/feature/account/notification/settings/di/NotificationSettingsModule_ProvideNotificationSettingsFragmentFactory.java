/*
 * Supplies an androidx Fragment for the notification settings screen. It passes a
 * NotificationSettingsFragment from its Provider to
 * NotificationSettingsModule.provideNotificationSettingsFragment. The result is typed as plain
 * Fragment, so consumers see only the base class.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.feature.account.notification.settings.view.NotificationSettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory implements Factory<Fragment> {
  private final NotificationSettingsModule module;

  private final Provider<NotificationSettingsFragment> implProvider;

  public NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory(
      NotificationSettingsModule module, Provider<NotificationSettingsFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    // Resolves the fragment on each call. Whether that gives a new fragment each time depends on
    // implProvider's scope, since this factory adds no caching.
    return provideNotificationSettingsFragment(module, implProvider.get());
  }

  public static NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory create(
      NotificationSettingsModule module, Provider<NotificationSettingsFragment> implProvider) {
    return new NotificationSettingsModule_ProvideNotificationSettingsFragmentFactory(module, implProvider);
  }

  public static Fragment provideNotificationSettingsFragment(NotificationSettingsModule instance,
      NotificationSettingsFragment impl) {
    // A null from the module method causes a NullPointerException here rather than a null
    // Fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsFragment(impl));
  }
}
