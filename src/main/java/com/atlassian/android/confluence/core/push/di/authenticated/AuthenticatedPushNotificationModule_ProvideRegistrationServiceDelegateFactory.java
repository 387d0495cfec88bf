/*
 * Exposes DefaultRegistrationServiceDelegate under the RegistrationServiceDelegate interface by
 * passing the instance from implProvider to the module's provideRegistrationServiceDelegate. The
 * constructor and create only store the module and the provider. Each get() resolves the
 * implementation and routes it through the static helper, which refuses a null result.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import com.atlassian.android.confluence.core.push.DefaultRegistrationServiceDelegate;
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory implements Factory<RegistrationServiceDelegate> {
  private final AuthenticatedPushNotificationModule module;

  private final Provider<DefaultRegistrationServiceDelegate> implProvider;

  public AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultRegistrationServiceDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RegistrationServiceDelegate get() {
    // The implementation is fetched on each call, so whether consumers share one delegate depends
    // on how implProvider is scoped.
    return provideRegistrationServiceDelegate(module, implProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory create(
      AuthenticatedPushNotificationModule module,
      Provider<DefaultRegistrationServiceDelegate> implProvider) {
    return new AuthenticatedPushNotificationModule_ProvideRegistrationServiceDelegateFactory(module, implProvider);
  }

  public static RegistrationServiceDelegate provideRegistrationServiceDelegate(
      AuthenticatedPushNotificationModule instance,
      DefaultRegistrationServiceDelegate impl) {
    // checkNotNullFromProvides throws when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationServiceDelegate(impl));
  }
}
