/*
 * Builds AboutFragment instances for Dagger: get() takes an AppBarConfiguration from the held
 * provider and passes it to newInstance, which calls the fragment constructor.
 */
package com.atlassian.android.confluence.core.feature.account.about;

import androidx.navigation.ui.AppBarConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutFragment_Factory implements Factory<AboutFragment> {
  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  public AboutFragment_Factory(Provider<AppBarConfiguration> appBarConfigurationProvider) {
    this.appBarConfigurationProvider = appBarConfigurationProvider;
  }

  @Override
  public AboutFragment get() {
    // Asks the provider anew on every call, so each fragment gets whatever instance the provider
    // supplies then.
    return newInstance(appBarConfigurationProvider.get());
  }

  public static AboutFragment_Factory create(
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    return new AboutFragment_Factory(appBarConfigurationProvider);
  }

  public static AboutFragment newInstance(AppBarConfiguration appBarConfiguration) {
    return new AboutFragment(appBarConfiguration);
  }
}
