/*
 * Produces a SignUpFeatureFlagProvider for injection by passing a DefaultSignUpFeatureFlagProvider
 * to the module's signUpFeatureFlagProvider method. The factory holds only the module and the
 * implementation provider, and get() combines them on demand through the static helper, which
 * refuses a null binding.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.DefaultSignUpFeatureFlagProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail.SignUpFeatureFlagProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_SignUpFeatureFlagProviderFactory implements Factory<SignUpFeatureFlagProvider> {
  private final MobilekitApplicationModule module;

  /**
   * Source of the implementation argument; each get() asks it for an instance before the module is
   * called.
   */
  private final Provider<DefaultSignUpFeatureFlagProvider> implProvider;

  public MobilekitApplicationModule_SignUpFeatureFlagProviderFactory(
      MobilekitApplicationModule module,
      Provider<DefaultSignUpFeatureFlagProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpFeatureFlagProvider get() {
    return signUpFeatureFlagProvider(module, implProvider.get());
  }

  /**
   * Static entry point that just wraps the constructor with the same two arguments.
   */
  public static MobilekitApplicationModule_SignUpFeatureFlagProviderFactory create(
      MobilekitApplicationModule module,
      Provider<DefaultSignUpFeatureFlagProvider> implProvider) {
    return new MobilekitApplicationModule_SignUpFeatureFlagProviderFactory(module, implProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a broken binding surfaces at the
   * point of injection.
   */
  public static SignUpFeatureFlagProvider signUpFeatureFlagProvider(MobilekitApplicationModule instance,
      DefaultSignUpFeatureFlagProvider impl) {
    return Preconditions.checkNotNullFromProvides(instance.signUpFeatureFlagProvider(impl));
  }
}
