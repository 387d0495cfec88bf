/*
 * Binds the CloseOtherSiteAndroidUsersUseCase interface to a concrete
 * CloseOtherSiteAndroidUsersUseCaseImpl by routing the implementation through the module's
 * logoutOtherAccountsUseCase method. get() resolves the implementation, and the static helper
 * calls the module and null-checks the result. No value is kept between calls.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.CloseOtherSiteAndroidUsersUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the CloseOtherSiteAndroidUsersUseCaseImpl to MobilekitApplicationModule.logoutOtherAccountsUseCase on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LogoutOtherAccountsUseCaseFactory implements Factory<CloseOtherSiteAndroidUsersUseCase> {
  private final MobilekitApplicationModule module;

  /**
   * Supplies the concrete implementation; the module decides what interface value is built from
   * it.
   */
  private final Provider<CloseOtherSiteAndroidUsersUseCaseImpl> implProvider;

  public MobilekitApplicationModule_LogoutOtherAccountsUseCaseFactory(MobilekitApplicationModule module, Provider<CloseOtherSiteAndroidUsersUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CloseOtherSiteAndroidUsersUseCase get() {
    // Resolves the implementation again on each call; whether that yields a new or a shared
    // instance is up to the Provider.
    return logoutOtherAccountsUseCase(module, implProvider.get());
  }

  public static MobilekitApplicationModule_LogoutOtherAccountsUseCaseFactory create(MobilekitApplicationModule module, Provider<CloseOtherSiteAndroidUsersUseCaseImpl> implProvider) {
    return new MobilekitApplicationModule_LogoutOtherAccountsUseCaseFactory(module, implProvider);
  }

  public static CloseOtherSiteAndroidUsersUseCase logoutOtherAccountsUseCase(MobilekitApplicationModule instance, CloseOtherSiteAndroidUsersUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.logoutOtherAccountsUseCase(impl));
  }
}
