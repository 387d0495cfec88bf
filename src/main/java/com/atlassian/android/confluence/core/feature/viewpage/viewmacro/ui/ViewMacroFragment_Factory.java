/*
 * Builds ViewMacroFragment in two steps. First the constructor receives a MessageDelegate and a
 * ViewMacroComponent.Builder. Then BaseMvpFragment_MembersInjector sets a MessageDelegate member
 * that belongs to the base fragment. The two MessageDelegate values come from separate providers,
 * so the factory keeps three providers for two distinct types.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewMacroFragment_Factory implements Factory<ViewMacroFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ViewMacroComponent.Builder> viewMacroBuilderProvider;

  /**
   * Used only for the member-injection step after construction; it is a separate Provider from
   * messageDelegateProvider even though both supply the same type.
   */
  private final Provider<MessageDelegate> membersMessageDelegateProvider;

  public ViewMacroFragment_Factory(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ViewMacroComponent.Builder> viewMacroBuilderProvider,
      Provider<MessageDelegate> membersMessageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.viewMacroBuilderProvider = viewMacroBuilderProvider;
    this.membersMessageDelegateProvider = membersMessageDelegateProvider;
  }

  @Override
  public ViewMacroFragment get() {
    ViewMacroFragment instance = newInstance(messageDelegateProvider.get(), viewMacroBuilderProvider.get());
    // Injection has to follow construction because it needs the instance; code that calls
    // newInstance() directly gets a fragment without this step.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, membersMessageDelegateProvider.get());
    return instance;
  }

  public static ViewMacroFragment_Factory create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ViewMacroComponent.Builder> viewMacroBuilderProvider,
      Provider<MessageDelegate> membersMessageDelegateProvider) {
    return new ViewMacroFragment_Factory(messageDelegateProvider, viewMacroBuilderProvider, membersMessageDelegateProvider);
  }

  public static ViewMacroFragment newInstance(MessageDelegate messageDelegate,
      ViewMacroComponent.Builder viewMacroBuilder) {
    return new ViewMacroFragment(messageDelegate, viewMacroBuilder);
  }
}
