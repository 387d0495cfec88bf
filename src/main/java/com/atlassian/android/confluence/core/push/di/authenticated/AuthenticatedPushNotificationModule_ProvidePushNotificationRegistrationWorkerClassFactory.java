/*
 * Supplies the worker class, not a worker instance, that the authenticated module names for push
 * registration. It has no dependencies besides the module itself. Its get method simply delegates
 * to the static method.
 */
package com.atlassian.android.confluence.core.push.di.authenticated;

import androidx.work.CoroutineWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticatedPushNotificationModule_ProvidePushNotificationRegistrationWorkerClassFactory implements Factory<Class<? extends CoroutineWorker>> {
  private final AuthenticatedPushNotificationModule module;

  public AuthenticatedPushNotificationModule_ProvidePushNotificationRegistrationWorkerClassFactory(
      AuthenticatedPushNotificationModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends CoroutineWorker> get() {
    // Nothing is cached here, so repeated calls ask the module again each time.
    return providePushNotificationRegistrationWorkerClass(module);
  }

  public static AuthenticatedPushNotificationModule_ProvidePushNotificationRegistrationWorkerClassFactory create(
      AuthenticatedPushNotificationModule module) {
    return new AuthenticatedPushNotificationModule_ProvidePushNotificationRegistrationWorkerClassFactory(module);
  }

  public static Class<? extends CoroutineWorker> providePushNotificationRegistrationWorkerClass(
      AuthenticatedPushNotificationModule module) {
    // A null Class from the module fails fast with a NullPointerException, so consumers never
    // receive a null worker type.
    return Preconditions.checkNotNullFromProvides(module.providePushNotificationRegistrationWorkerClass());
  }
}
