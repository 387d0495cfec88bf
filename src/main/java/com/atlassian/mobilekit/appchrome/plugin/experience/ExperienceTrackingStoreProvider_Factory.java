/*
 * Builds ExperienceTrackingStoreProvider objects for Dagger, each from the Android Application and
 * a coroutine scope. The constructor or create() stores the two providers, and each get() pulls
 * current values from both and passes them to newInstance(), which callers can also use directly.
 */
package com.atlassian.mobilekit.appchrome.plugin.experience;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ExperienceTrackingStoreProvider_Factory implements Factory<ExperienceTrackingStoreProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ExperienceTrackingStoreProvider_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ExperienceTrackingStoreProvider get() {
    return newInstance(applicationProvider.get(), scopeProvider.get());
  }

  public static ExperienceTrackingStoreProvider_Factory create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> scopeProvider) {
    return new ExperienceTrackingStoreProvider_Factory(applicationProvider, scopeProvider);
  }

  /**
   * Direct construction path that bypasses the providers; get() funnels through it, so both paths
   * build the object the same way.
   */
  public static ExperienceTrackingStoreProvider newInstance(Application application,
      CoroutineScope scope) {
    return new ExperienceTrackingStoreProvider(application, scope);
  }
}
