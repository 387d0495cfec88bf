/*
 * Supplies a NotificationListHostFragment typed as a plain Fragment through HomeModule. Each get()
 * resolves a fragment from implProvider, passes it to the module's
 * provideNotificationListHostFragment method, and null-checks whatever that method returns.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideNotificationListHostFragmentFactory implements Factory<Fragment> {
  private final HomeModule module;

  private final Provider<NotificationListHostFragment> implProvider;

  public HomeModule_ProvideNotificationListHostFragmentFactory(HomeModule module,
      Provider<NotificationListHostFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fragment get() {
    return provideNotificationListHostFragment(module, implProvider.get());
  }

  public static HomeModule_ProvideNotificationListHostFragmentFactory create(HomeModule module,
      Provider<NotificationListHostFragment> implProvider) {
    return new HomeModule_ProvideNotificationListHostFragmentFactory(module, implProvider);
  }

  public static Fragment provideNotificationListHostFragment(HomeModule instance,
      NotificationListHostFragment impl) {
    // The returned Fragment is exactly what the module method produced; if it is null,
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationListHostFragment(impl));
  }
}
