/*
 * Injects a ViewMacroFragment with one MessageDelegate taken from its provider, handing the
 * assignment to BaseMvpFragment_MembersInjector instead of writing a field here. No
 * fragment-specific values are injected, so adding one means adding a provider, a constructor
 * parameter and a line in injectMembers.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMacroFragment_MembersInjector implements MembersInjector<ViewMacroFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public ViewMacroFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  public static MembersInjector<ViewMacroFragment> create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new ViewMacroFragment_MembersInjector(messageDelegateProvider);
  }

  @Override
  public void injectMembers(ViewMacroFragment instance) {
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
  }
}
