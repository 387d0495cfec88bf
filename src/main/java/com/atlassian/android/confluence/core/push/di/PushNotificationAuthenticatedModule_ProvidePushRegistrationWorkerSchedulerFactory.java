/*
 * Provides the PushRegistrationWorkerScheduler interface for injection by pairing the stored
 * module with a DefaultPushRegistrationWorkerScheduler obtained from implProvider. get() forwards
 * both to the static helper. The helper calls the module's providePushRegistrationWorkerScheduler
 * and returns the result only when it is non-null.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.DefaultPushRegistrationWorkerScheduler;
import com.atlassian.android.confluence.core.push.PushRegistrationWorkerScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationAuthenticatedModule_ProvidePushRegistrationWorkerSchedulerFactory implements Factory<PushRegistrationWorkerScheduler> {
  private final PushNotificationAuthenticatedModule module;

  private final Provider<DefaultPushRegistrationWorkerScheduler> implProvider;

  public PushNotificationAuthenticatedModule_ProvidePushRegistrationWorkerSchedulerFactory(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationWorkerScheduler> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushRegistrationWorkerScheduler get() {
    // Nothing is cached in this factory: every get() repeats the provider lookup and the module
    // call, so any single-instance behaviour must come from the surrounding binding.
    return providePushRegistrationWorkerScheduler(module, implProvider.get());
  }

  public static PushNotificationAuthenticatedModule_ProvidePushRegistrationWorkerSchedulerFactory create(
      PushNotificationAuthenticatedModule module,
      Provider<DefaultPushRegistrationWorkerScheduler> implProvider) {
    return new PushNotificationAuthenticatedModule_ProvidePushRegistrationWorkerSchedulerFactory(module, implProvider);
  }

  public static PushRegistrationWorkerScheduler providePushRegistrationWorkerScheduler(
      PushNotificationAuthenticatedModule instance, DefaultPushRegistrationWorkerScheduler impl) {
    // A null scheduler from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrationWorkerScheduler(impl));
  }
}
