/*
 * Supplies the worker class that the unauthenticated module returns for cleaning dirty push
 * registrations. It has no inputs besides the module. Both get and the static method check that
 * the class is not null before returning it.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import androidx.work.CoroutineWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationModule_ProvideDirtyPushRegistrationCleaningWorkerClassFactory implements Factory<Class<? extends CoroutineWorker>> {
  private final PushNotificationModule module;

  public PushNotificationModule_ProvideDirtyPushRegistrationCleaningWorkerClassFactory(
      PushNotificationModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends CoroutineWorker> get() {
    // Holds no state beyond the module reference, so repeated calls simply ask the module again.
    return provideDirtyPushRegistrationCleaningWorkerClass(module);
  }

  public static PushNotificationModule_ProvideDirtyPushRegistrationCleaningWorkerClassFactory create(
      PushNotificationModule module) {
    return new PushNotificationModule_ProvideDirtyPushRegistrationCleaningWorkerClassFactory(module);
  }

  public static Class<? extends CoroutineWorker> provideDirtyPushRegistrationCleaningWorkerClass(
      PushNotificationModule module) {
    // Fails with a NullPointerException if the module yields no class.
    return Preconditions.checkNotNullFromProvides(module.provideDirtyPushRegistrationCleaningWorkerClass());
  }
}
