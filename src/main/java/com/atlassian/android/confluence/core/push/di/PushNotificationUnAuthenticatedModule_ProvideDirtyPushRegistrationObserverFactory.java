/*
 * Backs the DirtyPushRegistrationsObserver binding in the unauthenticated module. get() retrieves
 * a DefaultDirtyPushRegistrationsObserver from implProvider. The static helper routes it through
 * the module's provideDirtyPushRegistrationObserver and returns the result after a null check. The
 * factory holds its module and provider for its whole lifetime and performs no lookups until get()
 * runs.
 */
package com.atlassian.android.confluence.core.push.di;

import com.atlassian.android.confluence.core.push.DefaultDirtyPushRegistrationsObserver;
import com.atlassian.android.confluence.core.push.DirtyPushRegistrationsObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnAuthenticatedModule_ProvideDirtyPushRegistrationObserverFactory implements Factory<DirtyPushRegistrationsObserver> {
  private final PushNotificationUnAuthenticatedModule module;

  private final Provider<DefaultDirtyPushRegistrationsObserver> implProvider;

  public PushNotificationUnAuthenticatedModule_ProvideDirtyPushRegistrationObserverFactory(
      PushNotificationUnAuthenticatedModule module,
      Provider<DefaultDirtyPushRegistrationsObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DirtyPushRegistrationsObserver get() {
    // Each call re-reads implProvider, so whether one observer is shared depends on how that
    // provider is scoped.
    return provideDirtyPushRegistrationObserver(module, implProvider.get());
  }

  public static PushNotificationUnAuthenticatedModule_ProvideDirtyPushRegistrationObserverFactory create(
      PushNotificationUnAuthenticatedModule module,
      Provider<DefaultDirtyPushRegistrationsObserver> implProvider) {
    return new PushNotificationUnAuthenticatedModule_ProvideDirtyPushRegistrationObserverFactory(module, implProvider);
  }

  public static DirtyPushRegistrationsObserver provideDirtyPushRegistrationObserver(
      PushNotificationUnAuthenticatedModule instance, DefaultDirtyPushRegistrationsObserver impl) {
    // A null from the module method causes a NullPointerException rather than a null observer.
    return Preconditions.checkNotNullFromProvides(instance.provideDirtyPushRegistrationObserver(impl));
  }
}
