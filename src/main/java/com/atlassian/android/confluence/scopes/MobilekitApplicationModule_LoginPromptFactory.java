/*
 * Binds LoginPrompt to whatever MobilekitApplicationModule.loginPrompt returns for the
 * AuthLoginPrompt taken from the held Provider. get() reads that Provider again on each call, so
 * any reuse of the prompt depends on that Provider's own binding.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthLoginPrompt;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the AuthLoginPrompt to MobilekitApplicationModule.loginPrompt on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_LoginPromptFactory implements Factory<LoginPrompt> {
  /**
   * Module instance whose method chooses the prompt returned.
   */
  private final MobilekitApplicationModule module;

  private final Provider<AuthLoginPrompt> implProvider;

  public MobilekitApplicationModule_LoginPromptFactory(MobilekitApplicationModule module, Provider<AuthLoginPrompt> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoginPrompt get() {
    // Delegates to the static method, so both routes apply the same null check.
    return loginPrompt(module, implProvider.get());
  }

  public static MobilekitApplicationModule_LoginPromptFactory create(MobilekitApplicationModule module, Provider<AuthLoginPrompt> implProvider) {
    return new MobilekitApplicationModule_LoginPromptFactory(module, implProvider);
  }

  /**
   * Callable without a factory when the module and the prompt are already at hand.
   */
  public static LoginPrompt loginPrompt(MobilekitApplicationModule instance, AuthLoginPrompt impl) {
    return Preconditions.checkNotNullFromProvides(instance.loginPrompt(impl));
  }
}
