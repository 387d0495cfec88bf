/*
 * Binds the notification filter dialog as a plain androidx Fragment, so the dialog can be injected
 * wherever a Fragment is asked for. The module's provideFilterDialogFragment turns the concrete
 * dialog into that Fragment, and its result is null-checked.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import androidx.fragment.app.Fragment;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationFilterDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideFilterDialogFragmentFactory implements Factory<Fragment> {
  private final NotificationsModule module;

  private final Provider<NotificationFilterDialogFragment> implProvider;

  public NotificationsModule_ProvideFilterDialogFragmentFactory(NotificationsModule module,
      Provider<NotificationFilterDialogFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Obtains a dialog from implProvider on every call. Each call yields a new Fragment unless that
   * Provider hands back a shared one.
   */
  @Override
  public Fragment get() {
    return provideFilterDialogFragment(module, implProvider.get());
  }

  public static NotificationsModule_ProvideFilterDialogFragmentFactory create(
      NotificationsModule module, Provider<NotificationFilterDialogFragment> implProvider) {
    return new NotificationsModule_ProvideFilterDialogFragmentFactory(module, implProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null instead of a Fragment.
   */
  public static Fragment provideFilterDialogFragment(NotificationsModule instance,
      NotificationFilterDialogFragment impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterDialogFragment(impl));
  }
}
