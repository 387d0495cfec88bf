/*
 * Supplies this package's own NotificationManager interface, not android.app.NotificationManager,
 * as the import shows. It does so by passing a DefaultNotificationManager from implProvider to
 * AccountModule.provideNotificationManager and returning the non-null result.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.notification.DefaultNotificationManager;
import com.atlassian.android.confluence.core.notification.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AccountModule module;

  private final Provider<DefaultNotificationManager> implProvider;

  public AccountModule_ProvideNotificationManagerFactory(AccountModule module,
      Provider<DefaultNotificationManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NotificationManager get() {
    // Each call does a fresh provider lookup and a fresh module call.
    return provideNotificationManager(module, implProvider.get());
  }

  public static AccountModule_ProvideNotificationManagerFactory create(AccountModule module,
      Provider<DefaultNotificationManager> implProvider) {
    return new AccountModule_ProvideNotificationManagerFactory(module, implProvider);
  }

  public static NotificationManager provideNotificationManager(AccountModule instance,
      DefaultNotificationManager impl) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(impl));
  }
}
