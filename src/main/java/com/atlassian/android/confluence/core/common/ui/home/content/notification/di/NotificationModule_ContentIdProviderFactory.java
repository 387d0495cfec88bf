/*
 * Adapts NotificationModule's contentIdProvider method for Dagger, turning a
 * NotificationPageIdProvider into the ContentIdProvider binding.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationPageIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ContentIdProviderFactory implements Factory<ContentIdProvider> {
  /**
   * The module whose method actually builds the ContentIdProvider; this class only forwards to it.
   */
  private final NotificationModule module;

  private final Provider<NotificationPageIdProvider> pageIdProvider;

  public NotificationModule_ContentIdProviderFactory(NotificationModule module,
      Provider<NotificationPageIdProvider> pageIdProvider) {
    this.module = module;
    this.pageIdProvider = pageIdProvider;
  }

  @Override
  public ContentIdProvider get() {
    // The module instance is fixed at construction, while the page id provider is resolved again
    // on every call.
    return contentIdProvider(module, pageIdProvider.get());
  }

  public static NotificationModule_ContentIdProviderFactory create(NotificationModule module,
      Provider<NotificationPageIdProvider> pageIdProvider) {
    return new NotificationModule_ContentIdProviderFactory(module, pageIdProvider);
  }

  public static ContentIdProvider contentIdProvider(NotificationModule instance,
      NotificationPageIdProvider notificationPageIdProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null ContentIdProvider fails here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.contentIdProvider(notificationPageIdProvider));
  }
}
