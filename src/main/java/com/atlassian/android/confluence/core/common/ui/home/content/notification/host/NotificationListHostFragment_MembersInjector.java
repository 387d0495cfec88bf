/*
 * Gives a NotificationListHostFragment its MessageDelegate after the fragment is built. The
 * injector keeps one Provider, and each injectMembers call takes a delegate from it and passes it
 * to the base fragment's injection helper.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.host;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListHostFragment_MembersInjector
    implements MembersInjector<NotificationListHostFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public NotificationListHostFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  public static MembersInjector<NotificationListHostFragment> create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new NotificationListHostFragment_MembersInjector(messageDelegateProvider);
  }

  @Override
  public void injectMembers(NotificationListHostFragment instance) {
    // The delegate is fetched when injectMembers runs, not when the injector is built, so which
    // instance arrives depends on how the provider is scoped.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
  }
}
