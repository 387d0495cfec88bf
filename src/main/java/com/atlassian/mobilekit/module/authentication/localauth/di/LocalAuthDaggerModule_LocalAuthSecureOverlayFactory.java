/*
 * Produces LocalAuthSecureOverlay values from a held LocalAuthDaggerModule, with get() forwarding
 * to a static method that calls the module's localAuthSecureOverlay() and fails on null. The
 * module reference, set at construction, is the only state.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_LocalAuthSecureOverlayFactory implements Factory<LocalAuthSecureOverlay> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_LocalAuthSecureOverlayFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public LocalAuthSecureOverlay get() {
    return localAuthSecureOverlay(module);
  }

  public static LocalAuthDaggerModule_LocalAuthSecureOverlayFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_LocalAuthSecureOverlayFactory(module);
  }

  public static LocalAuthSecureOverlay localAuthSecureOverlay(LocalAuthDaggerModule instance) {
    // A null from the module surfaces here as an exception rather than as a null overlay handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.localAuthSecureOverlay());
  }
}
