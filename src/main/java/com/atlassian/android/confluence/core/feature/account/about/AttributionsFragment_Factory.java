/*
 * Builds AttributionsFragment instances for Dagger: create wraps an AppBarConfiguration provider,
 * and each get() asks that provider for a value and hands it to newInstance, which calls the
 * fragment constructor.
 */
package com.atlassian.android.confluence.core.feature.account.about;

import androidx.navigation.ui.AppBarConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributionsFragment_Factory implements Factory<AttributionsFragment> {
  private final Provider<AppBarConfiguration> appBarConfigurationProvider;

  public AttributionsFragment_Factory(Provider<AppBarConfiguration> appBarConfigurationProvider) {
    this.appBarConfigurationProvider = appBarConfigurationProvider;
  }

  @Override
  public AttributionsFragment get() {
    return newInstance(appBarConfigurationProvider.get());
  }

  public static AttributionsFragment_Factory create(
      Provider<AppBarConfiguration> appBarConfigurationProvider) {
    return new AttributionsFragment_Factory(appBarConfigurationProvider);
  }

  /**
   * Being static, it builds the fragment from an AppBarConfiguration the caller already holds,
   * with no provider or factory instance needed.
   */
  public static AttributionsFragment newInstance(AppBarConfiguration appBarConfiguration) {
    return new AttributionsFragment(appBarConfiguration);
  }
}
