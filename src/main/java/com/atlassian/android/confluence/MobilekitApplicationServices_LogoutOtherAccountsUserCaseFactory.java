/*
 * Supplies a CloseOtherSiteAndroidUsersUseCase by asking a MobilekitApplicationServices module for
 * it. Both get() and the static logoutOtherAccountsUserCase helper go through the module's
 * logoutOtherAccountsUserCase(). Callers that already hold the module can therefore skip creating
 * a factory.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_LogoutOtherAccountsUserCaseFactory implements Factory<CloseOtherSiteAndroidUsersUseCase> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_LogoutOtherAccountsUserCaseFactory(
      MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public CloseOtherSiteAndroidUsersUseCase get() {
    return logoutOtherAccountsUserCase(module);
  }

  public static MobilekitApplicationServices_LogoutOtherAccountsUserCaseFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_LogoutOtherAccountsUserCaseFactory(module);
  }

  public static CloseOtherSiteAndroidUsersUseCase logoutOtherAccountsUserCase(
      MobilekitApplicationServices instance) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null,
    // so a missing use case fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.logoutOtherAccountsUserCase());
  }
}
