/*
 * Supplies a LogoutUseCase for injection by asking UserModule.logoutHandleProvider to build it
 * from a LogoutUseCaseProvider. get() pulls the dependency from the held Provider on each call and
 * hands it to the static helper. That helper rejects a null result, and the class keeps no
 * instance between calls.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_LogoutHandleProviderFactory implements Factory<LogoutUseCase> {
  private final UserModule module;

  private final Provider<LogoutUseCaseProvider> providerProvider;

  public UserModule_LogoutHandleProviderFactory(UserModule module,
      Provider<LogoutUseCaseProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LogoutUseCase get() {
    return logoutHandleProvider(module, providerProvider.get());
  }

  public static UserModule_LogoutHandleProviderFactory create(UserModule module,
      Provider<LogoutUseCaseProvider> providerProvider) {
    return new UserModule_LogoutHandleProviderFactory(module, providerProvider);
  }

  public static LogoutUseCase logoutHandleProvider(UserModule instance,
      LogoutUseCaseProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.logoutHandleProvider(provider));
  }
}
