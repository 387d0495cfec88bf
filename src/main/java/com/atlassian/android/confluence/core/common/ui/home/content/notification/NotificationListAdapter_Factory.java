/*
 * Supplies NotificationListAdapter to Dagger. On each get(), it builds the adapter from a comment
 * provider and a native renderer provider, each fetched from its javax.inject Provider.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListAdapter_Factory implements Factory<NotificationListAdapter> {
  /**
   * The field names lack the usual Provider suffix, so this field is a Provider of
   * NotificationCommentProvider and not the comment provider itself.
   */
  private final Provider<NotificationCommentProvider> notificationCommentProvider;
  private final Provider<NativeRendererProvider> rendererProvider;

  public NotificationListAdapter_Factory(
      Provider<NotificationCommentProvider> notificationCommentProvider,
      Provider<NativeRendererProvider> rendererProvider) {
    this.notificationCommentProvider = notificationCommentProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public NotificationListAdapter get() {
    // Both dependencies are resolved again on each call and a new adapter is built, so two get()
    // calls return two adapters.
    return newInstance(notificationCommentProvider.get(), rendererProvider.get());
  }

  public static NotificationListAdapter_Factory create(
      Provider<NotificationCommentProvider> notificationCommentProvider,
      Provider<NativeRendererProvider> rendererProvider) {
    return new NotificationListAdapter_Factory(
        notificationCommentProvider, rendererProvider);
  }

  public static NotificationListAdapter newInstance(
      NotificationCommentProvider notificationCommentProvider,
      NativeRendererProvider rendererProvider) {
    return new NotificationListAdapter(notificationCommentProvider, rendererProvider);
  }
}
