/*
 * Resolves the PushUnregistrationOnSiteClosureUseCase binding from the module's
 * providePushUnRegistrationOnSiteClosureUseCase method. get() pulls a
 * DefaultPushUnregistrationOnSiteClosureUseCase from implProvider. The static helper passes it,
 * with the stored module, to that method and checks the result for null before returning it. The
 * spelling is mixed: the factory and module method use "UnRegistration" while both types use
 * "Unregistration", so a search by one spelling misses the other.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.usecase.DefaultPushUnregistrationOnSiteClosureUseCase;
import com.atlassian.android.confluence.core.push.usecase.PushUnregistrationOnSiteClosureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationAuthenticatedModule_ProvidePushUnRegistrationOnSiteClosureUseCaseFactory implements Factory<PushUnregistrationOnSiteClosureUseCase> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<DefaultPushUnregistrationOnSiteClosureUseCase> implProvider;

  public PushNotificationAuthenticatedModule_ProvidePushUnRegistrationOnSiteClosureUseCaseFactory(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushUnregistrationOnSiteClosureUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushUnregistrationOnSiteClosureUseCase get() {
    // The implementation lookup runs on every call, before the module method, and nothing is
    // retained between calls.
    return providePushUnRegistrationOnSiteClosureUseCase(module, implProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushUnRegistrationOnSiteClosureUseCaseFactory create(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushUnregistrationOnSiteClosureUseCase> implProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushUnRegistrationOnSiteClosureUseCaseFactory(module, implProvider);
  }

  public static PushUnregistrationOnSiteClosureUseCase providePushUnRegistrationOnSiteClosureUseCase(
      PushNotificationAuthenticatedModule instance, DefaultPushUnregistrationOnSiteClosureUseCase impl) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushUnRegistrationOnSiteClosureUseCase(impl));
  }
}
