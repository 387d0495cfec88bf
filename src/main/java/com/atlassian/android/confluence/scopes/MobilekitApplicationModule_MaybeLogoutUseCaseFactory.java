/*
 * Produces LogoutUseCase values from a MaybeLogoutUseCaseProvider. get() resolves the provider,
 * and the static maybeLogoutUseCase helper passes it to the module and null-checks the outcome. No
 * result is stored, so each get() calls the module again.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.MaybeLogoutUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes the MaybeLogoutUseCaseProvider to MobilekitApplicationModule.maybeLogoutUseCase on every get(); a null result throws NullPointerException.
 */
public final class MobilekitApplicationModule_MaybeLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final MobilekitApplicationModule module;

  private final Provider<MaybeLogoutUseCaseProvider> providerProvider;

  public MobilekitApplicationModule_MaybeLogoutUseCaseFactory(MobilekitApplicationModule module, Provider<MaybeLogoutUseCaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Each call takes two steps: resolve the provider, then run the module method inside the
    // static helper.
    return maybeLogoutUseCase(module, providerProvider.get());
  }

  /**
   * create and the constructor are interchangeable; both only store the two references.
   */
  public static MobilekitApplicationModule_MaybeLogoutUseCaseFactory create(MobilekitApplicationModule module, Provider<MaybeLogoutUseCaseProvider> providerProvider) {
    return new MobilekitApplicationModule_MaybeLogoutUseCaseFactory(module, providerProvider);
  }

  public static LogoutUseCase maybeLogoutUseCase(MobilekitApplicationModule instance, MaybeLogoutUseCaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.maybeLogoutUseCase(provider));
  }
}
