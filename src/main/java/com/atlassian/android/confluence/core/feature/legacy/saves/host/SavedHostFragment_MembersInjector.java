/*
 * Performs member injection on a SavedHostFragment that already exists. It never constructs the
 * fragment; it only passes one MessageDelegate to BaseMvpFragment_MembersInjector.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.host;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedHostFragment_MembersInjector implements MembersInjector<SavedHostFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public SavedHostFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  public static MembersInjector<SavedHostFragment> create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new SavedHostFragment_MembersInjector(messageDelegateProvider);
  }

  @Override
  public void injectMembers(SavedHostFragment instance) {
    // The provider is asked again on every call, so each injected fragment gets whatever the
    // provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
  }
}
