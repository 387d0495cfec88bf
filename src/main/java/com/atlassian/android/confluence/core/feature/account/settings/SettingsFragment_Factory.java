/*
 * Builds SettingsFragment objects by constructor injection from seven providers. The dependencies
 * are a message delegate, app bar configuration, an app switcher wrapped in an appchrome Provider,
 * the site switcher, the local auth API, a device setting lifecycle observer and a function that
 * builds the Mobius loop factory. The constructor only keeps the providers. get resolves all seven
 * and hands them to newInstance, which calls the fragment's constructor with them in the same
 * order. create wraps providers into a factory, and newInstance builds a fragment from values that
 * are already resolved.
 */
package com.atlassian.android.confluence.core.feature.account.settings;

import androidx.navigation.ui.AppBarConfiguration;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.DeviceSettingLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsEffect;
import com.atlassian.android.confluence.core.feature.account.settings.effect.SettingsViewEffect;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent;
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsState;
import com.atlassian.android.confluence.core.feature.account.siteswitcher.ConnieSiteSwitcher;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragment_Factory implements Factory<SettingsFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  /**
   * Two kinds of Provider meet here. The outer javax.inject one is resolved by get, while the
   * inner appchrome Provider is handed to the fragment as it is, so this factory never resolves
   * the AppSwitcher itself.
   */
  private final Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherAPIProvider;

  private final Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider;

  private final Provider<LocalAuthModuleApi> localAuthApiProvider;

  private final Provider<DeviceSettingLifeCycleObserver> deviceSettingObserverProvider;

  /**
   * The loop builder maps a consumer of SettingsViewEffect to a MobiusLoop.Factory over settings
   * state, events and effects. The fragment receives the function, not a loop factory, so no loop
   * factory is built here; one comes only from applying the function to a view-effect consumer.
   */
  private final Provider<Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>> loopBuilderProvider;

  public SettingsFragment_Factory(Provider<MessageDelegate> messageDelegateProvider,
                                  Provider<AppBarConfiguration> appBarConfigurationProvider,
                                  Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherAPIProvider,
                                  Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider,
                                  Provider<LocalAuthModuleApi> localAuthApiProvider,
                                  Provider<DeviceSettingLifeCycleObserver> deviceSettingObserverProvider,
                                  Provider<Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>> loopBuilderProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.appBarConfigurationProvider = appBarConfigurationProvider;
    this.appSwitcherAPIProvider = appSwitcherAPIProvider;
    this.connieSiteSwitcherProvider = connieSiteSwitcherProvider;
    this.localAuthApiProvider = localAuthApiProvider;
    this.deviceSettingObserverProvider = deviceSettingObserverProvider;
    this.loopBuilderProvider = loopBuilderProvider;
  }

  /**
   * Every call resolves all seven providers again and returns a new SettingsFragment, because
   * newInstance calls the constructor. The providers' own bindings decide whether the dependencies
   * inside are shared between fragments.
   */
  @Override
  public SettingsFragment get() {
    return newInstance(messageDelegateProvider.get(), appBarConfigurationProvider.get(), appSwitcherAPIProvider.get(), connieSiteSwitcherProvider.get(), localAuthApiProvider.get(), deviceSettingObserverProvider.get(), loopBuilderProvider.get());
  }

  public static SettingsFragment_Factory create(Provider<MessageDelegate> messageDelegateProvider,
      Provider<AppBarConfiguration> appBarConfigurationProvider,
      Provider<com.atlassian.mobilekit.appchrome.Provider<AppSwitcher>> appSwitcherAPIProvider,
      Provider<ConnieSiteSwitcher> connieSiteSwitcherProvider,
      Provider<LocalAuthModuleApi> localAuthApiProvider,
      Provider<DeviceSettingLifeCycleObserver> deviceSettingObserverProvider,
      Provider<Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>>> loopBuilderProvider) {
    return new SettingsFragment_Factory(messageDelegateProvider, appBarConfigurationProvider, appSwitcherAPIProvider, connieSiteSwitcherProvider, localAuthApiProvider, deviceSettingObserverProvider, loopBuilderProvider);
  }

  /**
   * The argument order mirrors SettingsFragment's constructor. Both get and any direct caller go
   * through this one method, so a change to the constructor's signature only needs matching here
   * and in get.
   */
  public static SettingsFragment newInstance(MessageDelegate messageDelegate,
      AppBarConfiguration appBarConfiguration,
      com.atlassian.mobilekit.appchrome.Provider<AppSwitcher> appSwitcherAPI,
      ConnieSiteSwitcher connieSiteSwitcher, LocalAuthModuleApi localAuthApi,
      DeviceSettingLifeCycleObserver deviceSettingObserver,
      Function<Consumer<SettingsViewEffect>, MobiusLoop.Factory<SettingsState, SettingsEvent, SettingsEffect>> loopBuilder) {
    return new SettingsFragment(messageDelegate, appBarConfiguration, appSwitcherAPI, connieSiteSwitcher, localAuthApi, deviceSettingObserver, loopBuilder);
  }
}
