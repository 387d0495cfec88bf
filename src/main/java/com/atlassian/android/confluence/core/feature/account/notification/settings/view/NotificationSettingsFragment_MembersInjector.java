/*
 * Fills the one injectable field of an already constructed NotificationSettingsFragment, the
 * base-fragment message delegate, by forwarding to BaseMvpFragment_MembersInjector. It is the same
 * post-construction step that the fragment factory's get() performs.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.view;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new NotificationSettingsFragment_MembersInjector(messageDelegateProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // The provider is resolved on every call, so injecting the same fragment twice replaces its
    // delegate with whatever the binding returns at that moment.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
  }

}
