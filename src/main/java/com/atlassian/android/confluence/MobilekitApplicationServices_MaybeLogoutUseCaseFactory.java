/*
 * Hands out the LogoutUseCase from MobilekitApplicationServices.maybeLogoutUseCase(); the factory
 * built by create() forwards get() to the static maybeLogoutUseCase helper.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_MaybeLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_MaybeLogoutUseCaseFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public LogoutUseCase get() {
    // No value is cached here, so every get() asks the module again; whether the same object comes
    // back depends on the module.
    return maybeLogoutUseCase(module);
  }

  public static MobilekitApplicationServices_MaybeLogoutUseCaseFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_MaybeLogoutUseCaseFactory(module);
  }

  public static LogoutUseCase maybeLogoutUseCase(MobilekitApplicationServices instance) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.maybeLogoutUseCase());
  }
}
