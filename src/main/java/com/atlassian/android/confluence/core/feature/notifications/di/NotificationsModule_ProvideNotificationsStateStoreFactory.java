/*
 * Binds the NotificationsStateStore interface by passing the DefaultNotificationsStateStore from
 * implProvider through NotificationsModule.provideNotificationsStateStore. Consumers that ask for
 * the interface therefore receive whatever the module returns for that implementation.
 */
package com.atlassian.android.confluence.core.feature.notifications.di;

import com.atlassian.android.confluence.core.feature.notifications.provider.DefaultNotificationsStateStore;
import com.atlassian.android.confluence.core.feature.notifications.provider.NotificationsStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationsStateStoreFactory implements Factory<NotificationsStateStore> {
  private final NotificationsModule module;

  private final Provider<DefaultNotificationsStateStore> implProvider;

  public NotificationsModule_ProvideNotificationsStateStoreFactory(NotificationsModule module,
      Provider<DefaultNotificationsStateStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationsStateStore get() {
    // implProvider is queried on every call. Whether the same store comes back each time depends
    // on how that Provider is bound, not on this class.
    return provideNotificationsStateStore(module, implProvider.get());
  }

  public static NotificationsModule_ProvideNotificationsStateStoreFactory create(
      NotificationsModule module, Provider<DefaultNotificationsStateStore> implProvider) {
    return new NotificationsModule_ProvideNotificationsStateStoreFactory(module, implProvider);
  }

  public static NotificationsStateStore provideNotificationsStateStore(NotificationsModule instance,
      DefaultNotificationsStateStore impl) {
    // A null from the module method becomes a NullPointerException here rather than being handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsStateStore(impl));
  }
}
