/*
 * Exposes NotificationModule's provideNotificationPageIdProvider as the NotificationPageIdProvider
 * binding; it needs no dependencies.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationPageIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationPageIdProviderFactory implements Factory<NotificationPageIdProvider> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationPageIdProviderFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationPageIdProvider get() {
    // Delegates on every call; if one page id provider is to be shared, for example with the
    // content id and native renderer factories, that sharing comes from scoping outside this
    // class.
    return provideNotificationPageIdProvider(module);
  }

  public static NotificationModule_ProvideNotificationPageIdProviderFactory create(
      NotificationModule module) {
    return new NotificationModule_ProvideNotificationPageIdProviderFactory(module);
  }

  public static NotificationPageIdProvider provideNotificationPageIdProvider(
      NotificationModule instance) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPageIdProvider());
  }
}
