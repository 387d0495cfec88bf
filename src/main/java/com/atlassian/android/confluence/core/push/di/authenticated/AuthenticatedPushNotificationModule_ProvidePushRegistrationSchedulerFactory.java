/*
 * Produces the PushRegistrationWorkScheduler binding from the Application, which the module's
 * providePushRegistrationScheduler takes as its only input. Each get() reads the Application from
 * its provider and goes through the static helper, which rejects a null scheduler.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import android.app.Application;

import com.atlassian.android.confluence.core.push.PushRegistrationWorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory implements Factory<PushRegistrationWorkScheduler> {
  private final AuthenticatedPushNotificationModule module;

  private final Provider<Application> applicationProvider;

  public AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory(
      AuthenticatedPushNotificationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushRegistrationWorkScheduler get() {
    // No scheduler is cached here; each get() asks the module again, so reuse depends on the scope
    // given to this binding.
    return providePushRegistrationScheduler(module, applicationProvider.get());
  }

  public static AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory create(
      AuthenticatedPushNotificationModule module, Provider<Application> applicationProvider) {
    return new AuthenticatedPushNotificationModule_ProvidePushRegistrationSchedulerFactory(module, applicationProvider);
  }

  public static PushRegistrationWorkScheduler providePushRegistrationScheduler(
      AuthenticatedPushNotificationModule instance, Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationScheduler(application));
  }
}
