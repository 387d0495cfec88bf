/*
 * Supplies LocalAuthRepo instances by delegating to the module's
 * localAuthRepo$authlocal_android_release method and rejecting a null result. get() and the static
 * helper share one path, so a caller holding a module can get the value without first creating the
 * factory.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory implements Factory<LocalAuthRepo> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory(
      LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthRepo get() {
    // Each call goes back to the module, so whether the same repo is returned each time depends on
    // the module method, not on this factory.
    return localAuthRepo$authlocal_android_release(module);
  }

  public static LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory(module);
  }

  public static LocalAuthRepo localAuthRepo$authlocal_android_release(
      LocalAuthDaggerModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the code
    // that asked for the repo.
    return Preconditions.checkNotNullFromProvides(instance.localAuthRepo$authlocal_android_release());
  }
}
