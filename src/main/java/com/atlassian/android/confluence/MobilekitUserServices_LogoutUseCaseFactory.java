/*
 * Supplies a LogoutUseCase from MobilekitUserServices.logoutUseCase().
 * MobilekitApplicationServices_MaybeLogoutUseCaseFactory yields the same type from a different
 * module, so the two differ only in the module they call.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_LogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_LogoutUseCaseFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public LogoutUseCase get() {
    return logoutUseCase(module);
  }

  public static MobilekitUserServices_LogoutUseCaseFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_LogoutUseCaseFactory(module);
  }

  public static LogoutUseCase logoutUseCase(MobilekitUserServices instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.logoutUseCase());
  }
}
