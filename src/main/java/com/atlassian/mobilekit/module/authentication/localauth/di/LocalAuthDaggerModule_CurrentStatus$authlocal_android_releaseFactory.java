/*
 * Turns LocalAuthDaggerModule.currentStatus$authlocal_android_release() into a Provider so the
 * component can cache one LocalAuthCurrentStatus. That cached object goes to both LocalAuthModule
 * and LocalAuthViewModel. Without the component's cache, each get() here would ask the module
 * again.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory implements Factory<LocalAuthCurrentStatus> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthCurrentStatus get() {
    return currentStatus$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory(module);
  }

  /**
   * A null result fails immediately with NullPointerException, so injection never stores a missing
   * status.
   */
  public static LocalAuthCurrentStatus currentStatus$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.currentStatus$authlocal_android_release());
  }
}
