/*
 * Supplies DefaultAppLockProviderProvider instances to dependency injection from the application,
 * a LocalAuthModuleApi, LocalAuthPromptInfo, a LocalAuthEnabledProvider and an AndroidX Lifecycle.
 * Each dependency is held as a javax.inject Provider and resolved only when get() is called. get()
 * then passes all five values through newInstance to the constructor in that order.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppLockProviderProvider_Factory implements Factory<DefaultAppLockProviderProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocalAuthModuleApi> localAuthProvider;

  private final Provider<LocalAuthPromptInfo> localAuthPromptInfoProvider;

  private final Provider<LocalAuthEnabledProvider> localAuthEnabledProvider;

  /**
   * The Lifecycle is taken as an injected value, not read from the process here, so whichever
   * Lifecycle the binding supplies is what the built object receives.
   */
  private final Provider<Lifecycle> unsafeProcessLifecycleRegistryProvider;

  public DefaultAppLockProviderProvider_Factory(Provider<Application> applicationProvider,
      Provider<LocalAuthModuleApi> localAuthProvider,
      Provider<LocalAuthPromptInfo> localAuthPromptInfoProvider,
      Provider<LocalAuthEnabledProvider> localAuthEnabledProvider,
      Provider<Lifecycle> unsafeProcessLifecycleRegistryProvider) {
    this.applicationProvider = applicationProvider;
    this.localAuthProvider = localAuthProvider;
    this.localAuthPromptInfoProvider = localAuthPromptInfoProvider;
    this.localAuthEnabledProvider = localAuthEnabledProvider;
    this.unsafeProcessLifecycleRegistryProvider = unsafeProcessLifecycleRegistryProvider;
  }

  @Override
  public DefaultAppLockProviderProvider get() {
    // Each call asks every provider left to right and builds a new DefaultAppLockProviderProvider;
    // if a provider throws, nothing is built.
    return newInstance(applicationProvider.get(), localAuthProvider.get(), localAuthPromptInfoProvider.get(), localAuthEnabledProvider.get(), unsafeProcessLifecycleRegistryProvider.get());
  }

  public static DefaultAppLockProviderProvider_Factory create(
      Provider<Application> applicationProvider, Provider<LocalAuthModuleApi> localAuthProvider,
      Provider<LocalAuthPromptInfo> localAuthPromptInfoProvider,
      Provider<LocalAuthEnabledProvider> localAuthEnabledProvider,
      Provider<Lifecycle> unsafeProcessLifecycleRegistryProvider) {
    return new DefaultAppLockProviderProvider_Factory(applicationProvider, localAuthProvider, localAuthPromptInfoProvider, localAuthEnabledProvider, unsafeProcessLifecycleRegistryProvider);
  }

  public static DefaultAppLockProviderProvider newInstance(Application application,
      LocalAuthModuleApi localAuth, LocalAuthPromptInfo localAuthPromptInfo,
      LocalAuthEnabledProvider localAuthEnabledProvider, Lifecycle unsafeProcessLifecycleRegistry) {
    return new DefaultAppLockProviderProvider(application, localAuth, localAuthPromptInfo, localAuthEnabledProvider, unsafeProcessLifecycleRegistry);
  }
}
