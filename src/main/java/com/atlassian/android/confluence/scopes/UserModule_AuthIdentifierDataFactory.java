/*
 * Produces the user's AuthIdentifierData from an AuthIdentifierDataProvider via
 * UserModule.authIdentifierData(). get() obtains that provider through the injected Provider and
 * hands it to the static authIdentifierData method, which calls the module and checks for null.
 * The static form lets a caller pass an already resolved provider without building this factory.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierData;
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_AuthIdentifierDataFactory implements Factory<AuthIdentifierData> {
  private final UserModule module;

  private final Provider<AuthIdentifierDataProvider> authIdentifierDataProvider;

  public UserModule_AuthIdentifierDataFactory(UserModule module,
      Provider<AuthIdentifierDataProvider> authIdentifierDataProvider) {
    this.module = module;
    this.authIdentifierDataProvider = authIdentifierDataProvider;
  }

  @Override
  public AuthIdentifierData get() {
    // Both the resolution and the module call repeat on each get(); this class keeps no copy of
    // the returned data.
    return authIdentifierData(module, authIdentifierDataProvider.get());
  }

  public static UserModule_AuthIdentifierDataFactory create(UserModule module,
      Provider<AuthIdentifierDataProvider> authIdentifierDataProvider) {
    return new UserModule_AuthIdentifierDataFactory(module, authIdentifierDataProvider);
  }

  public static AuthIdentifierData authIdentifierData(UserModule instance,
      AuthIdentifierDataProvider authIdentifierDataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.authIdentifierData(authIdentifierDataProvider));
  }
}
