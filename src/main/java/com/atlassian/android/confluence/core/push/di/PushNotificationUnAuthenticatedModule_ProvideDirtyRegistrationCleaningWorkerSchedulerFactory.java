/*
 * Supplies DirtyPushRegistrationCleaningWorkerScheduler to dependency injection from the
 * unauthenticated module. get() obtains a DefaultDirtyPushRegistrationCleaningWorkerScheduler from
 * implProvider. The static provideDirtyRegistrationCleaningWorkerScheduler passes it to the module
 * method of the same name and returns its result only if it is non-null. That method name drops
 * "Push" while both types keep it, so the factory and module method are found under the shorter
 * name.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.DefaultDirtyPushRegistrationCleaningWorkerScheduler;
import com.atlassian.android.confluence.core.push.DirtyPushRegistrationCleaningWorkerScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnAuthenticatedModule_ProvideDirtyRegistrationCleaningWorkerSchedulerFactory implements Factory<DirtyPushRegistrationCleaningWorkerScheduler> {
  private final PushNotificationUnAuthenticatedModule module;

  private final Provider<DefaultDirtyPushRegistrationCleaningWorkerScheduler> implProvider;

  public PushNotificationUnAuthenticatedModule_ProvideDirtyRegistrationCleaningWorkerSchedulerFactory(
      PushNotificationUnAuthenticatedModule module,
      Provider<DefaultDirtyPushRegistrationCleaningWorkerScheduler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DirtyPushRegistrationCleaningWorkerScheduler get() {
    // The lookup and the module call repeat on every get(), and the factory caches nothing.
    return provideDirtyRegistrationCleaningWorkerScheduler(module, implProvider.get());
  }

  public static PushNotificationUnAuthenticatedModule_ProvideDirtyRegistrationCleaningWorkerSchedulerFactory create(
      PushNotificationUnAuthenticatedModule module,
      Provider<DefaultDirtyPushRegistrationCleaningWorkerScheduler> implProvider) {
    return new PushNotificationUnAuthenticatedModule_ProvideDirtyRegistrationCleaningWorkerSchedulerFactory(module, implProvider);
  }

  public static DirtyPushRegistrationCleaningWorkerScheduler provideDirtyRegistrationCleaningWorkerScheduler(
      PushNotificationUnAuthenticatedModule instance, DefaultDirtyPushRegistrationCleaningWorkerScheduler impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never see a null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideDirtyRegistrationCleaningWorkerScheduler(impl));
  }
}
