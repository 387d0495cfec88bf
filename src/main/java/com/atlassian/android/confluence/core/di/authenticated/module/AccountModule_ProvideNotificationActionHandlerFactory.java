/*
 * Maps the NotificationActionHandler interface to the result of
 * AccountModule.provideNotificationActionHandler, which receives a
 * DefaultNotificationActionHandler from its provider. get and the static method form one path: the
 * provider is resolved, the module is invoked, and the result is null-checked before it is
 * returned. create builds the factory from the module and the provider alone.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.notification.DefaultNotificationActionHandler;
import com.atlassian.android.confluence.core.notification.NotificationActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideNotificationActionHandlerFactory implements Factory<NotificationActionHandler> {
  private final AccountModule module;

  private final Provider<DefaultNotificationActionHandler> defaultNotificationActionHandlerProvider;

  public AccountModule_ProvideNotificationActionHandlerFactory(AccountModule module,
      Provider<DefaultNotificationActionHandler> defaultNotificationActionHandlerProvider) {
    this.module = module;
    this.defaultNotificationActionHandlerProvider = defaultNotificationActionHandlerProvider;
  }

  @Override
  public NotificationActionHandler get() {
    // The handler is resolved on every call, and nothing is memoized in this class.
    return provideNotificationActionHandler(module, defaultNotificationActionHandlerProvider.get());
  }

  public static AccountModule_ProvideNotificationActionHandlerFactory create(
      AccountModule module,
      Provider<DefaultNotificationActionHandler> defaultNotificationActionHandlerProvider) {
    return new AccountModule_ProvideNotificationActionHandlerFactory(module, defaultNotificationActionHandlerProvider);
  }

  public static NotificationActionHandler provideNotificationActionHandler(AccountModule instance,
      DefaultNotificationActionHandler defaultNotificationActionHandler) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationActionHandler(defaultNotificationActionHandler));
  }
}
