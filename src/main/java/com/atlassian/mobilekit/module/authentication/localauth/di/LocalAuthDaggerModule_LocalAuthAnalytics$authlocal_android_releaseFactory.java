/*
 * Wraps the module's localAuthAnalytics$authlocal_android_release() call as a Provider. After the
 * component's DoubleCheck caching, LocalAuthModule, LocalAuthViewModel and LocalAuthCallback all
 * share one LocalAuthAnalytics object within one component.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory implements Factory<LocalAuthAnalytics> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthAnalytics get() {
    return localAuthAnalytics$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory(module);
  }

  /**
   * Rejects a null return with NullPointerException, so injection never stores a missing analytics
   * object.
   */
  public static LocalAuthAnalytics localAuthAnalytics$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.localAuthAnalytics$authlocal_android_release());
  }
}
