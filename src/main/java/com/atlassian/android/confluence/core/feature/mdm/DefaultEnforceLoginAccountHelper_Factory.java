/*
 * Builds DefaultEnforceLoginAccountHelper objects for Dagger from three dependencies: the
 * signed-in account provider, the logout use case and the device policy API. Callers can wrap the
 * three Providers with create and then call get, which resolves them anew each time. They can also
 * pass ready objects straight to newInstance.
 */
package com.atlassian.android.confluence.core.feature.mdm;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEnforceLoginAccountHelper_Factory implements Factory<DefaultEnforceLoginAccountHelper> {
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DefaultEnforceLoginAccountHelper_Factory(
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  /**
   * Looks up all three Providers on every call, in constructor order, and keeps no result. Each
   * call therefore yields a new helper, though the dependencies inside it are shared if the
   * Providers return shared objects.
   */
  @Override
  public DefaultEnforceLoginAccountHelper get() {
    return newInstance(signedInAuthAccountProvider.get(), logoutUseCaseProvider.get(), devicePolicyApiProvider.get());
  }

  public static DefaultEnforceLoginAccountHelper_Factory create(
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DefaultEnforceLoginAccountHelper_Factory(signedInAuthAccountProvider, logoutUseCaseProvider, devicePolicyApiProvider);
  }

  /**
   * Constructs the helper directly with no Provider lookup. get delegates here, so both paths
   * build the helper the same way.
   */
  public static DefaultEnforceLoginAccountHelper newInstance(
      SignedInAuthAccountProvider signedInAuthAccountProvider, LogoutUseCase logoutUseCase,
      DevicePolicyApi devicePolicyApi) {
    return new DefaultEnforceLoginAccountHelper(signedInAuthAccountProvider, logoutUseCase, devicePolicyApi);
  }
}
