/*
 * Sets the siteConfig and notificationCommentProvider fields of a NotificationGroupElementView
 * through Dagger's MembersInjector contract. The two providers are stored at construction, and
 * each injectMembers call asks them for values only at that moment, so nothing is resolved before
 * a view is injected. The static inject methods each do one field assignment and can also be
 * called on their own.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view;

import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationGroupElementView_MembersInjector implements MembersInjector<NotificationGroupElementView> {
  private final Provider<SiteConfig> siteConfigProvider;

  private final Provider<NotificationCommentProvider> notificationCommentProvider;

  public NotificationGroupElementView_MembersInjector(Provider<SiteConfig> siteConfigProvider,
      Provider<NotificationCommentProvider> notificationCommentProvider) {
    this.siteConfigProvider = siteConfigProvider;
    this.notificationCommentProvider = notificationCommentProvider;
  }

  public static MembersInjector<NotificationGroupElementView> create(
      Provider<SiteConfig> siteConfigProvider,
      Provider<NotificationCommentProvider> notificationCommentProvider) {
    return new NotificationGroupElementView_MembersInjector(siteConfigProvider, notificationCommentProvider);
  }

  @Override
  public void injectMembers(NotificationGroupElementView instance) {
    // Site config is fetched and assigned first, then the comment provider; if the first get()
    // throws, neither field is set.
    injectSiteConfig(instance, siteConfigProvider.get());
    injectNotificationCommentProvider(instance, notificationCommentProvider.get());
  }

  public static void injectSiteConfig(NotificationGroupElementView instance,
      SiteConfig siteConfig) {
    // Plain field write, so the view's field must be visible within this package.
    instance.siteConfig = siteConfig;
  }

  public static void injectNotificationCommentProvider(NotificationGroupElementView instance,
      NotificationCommentProvider notificationCommentProvider) {
    instance.notificationCommentProvider = notificationCommentProvider;
  }
}
