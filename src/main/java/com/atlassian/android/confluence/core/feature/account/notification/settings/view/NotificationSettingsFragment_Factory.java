/*
 * Builds NotificationSettingsFragment instances in two steps: get() calls the constructor with the
 * presenter Provider and three resolved dependencies, then sets the base-fragment message delegate
 * through BaseMvpFragment_MembersInjector. create wires the five providers in constructor order.
 * newInstance runs only the constructor step and does not set the message delegate field that
 * get() injects afterwards.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsFragment_Factory implements Factory<NotificationSettingsFragment> {
  /**
   * Passed to the fragment as the Provider itself, not as a resolved presenter, so building the
   * fragment here creates no presenter and the fragment decides when to call get() on it.
   */
  private final Provider<NotificationSettingsPresenter> presenterProvider;

  /**
   * Same type as messageDelegateProvider: this one feeds the constructor and the other feeds the
   * base-fragment field. Swapping the two arguments compiles but sends each value to the other
   * use.
   */
  private final Provider<MessageDelegate> msgDelegateProvider;

  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  private final Provider<DeviceSettingLifeCycleObserver> deviceSettingObserverProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public NotificationSettingsFragment_Factory(
      Provider<NotificationSettingsPresenter> presenterProvider,
      Provider<MessageDelegate> msgDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<DeviceSettingLifeCycleObserver> deviceSettingObserverProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.presenterProvider = presenterProvider;
    this.msgDelegateProvider = msgDelegateProvider;
    this.appBarConfigurationProvider = appBarConfigurationProvider;
    this.deviceSettingObserverProvider = deviceSettingObserverProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public NotificationSettingsFragment get() {
    // The constructor must run first because the injection on the next line writes into the
    // instance. Each call builds a new fragment and calls get() once on each of the four
    // non-presenter providers.
    NotificationSettingsFragment instance = newInstance(presenterProvider, msgDelegateProvider.get(), appBarConfigurationProvider.get(), deviceSettingObserverProvider.get());
    // This is a second MessageDelegate lookup. Whether it returns the same object as the
    // constructor's msgDelegate depends on how that binding is scoped.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor. The two Provider<MessageDelegate> parameters are told
   * apart only by position.
   */
  public static NotificationSettingsFragment_Factory create(
      Provider<NotificationSettingsPresenter> presenterProvider,
      Provider<MessageDelegate> msgDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<DeviceSettingLifeCycleObserver> deviceSettingObserverProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new NotificationSettingsFragment_Factory(presenterProvider, msgDelegateProvider, appBarConfigurationProvider, deviceSettingObserverProvider, messageDelegateProvider);
  }

  /**
   * Runs the constructor step only, with no field injection, and the presenter still arrives as a
   * Provider.
   */
  public static NotificationSettingsFragment newInstance(
      Provider<NotificationSettingsPresenter> presenterProvider, MessageDelegate msgDelegate,
      AppBarConfiguration appBarConfiguration,
      DeviceSettingLifeCycleObserver deviceSettingObserver) {
    return new NotificationSettingsFragment(presenterProvider, msgDelegate, appBarConfiguration, deviceSettingObserver);
  }
}
