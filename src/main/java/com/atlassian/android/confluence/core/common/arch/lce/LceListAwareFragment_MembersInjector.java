/*
 * Sets the messageDelegate field of an LceListAwareFragment from a Dagger provider. injectMembers
 * takes one MessageDelegate from the provider and writes it through the static
 * injectMessageDelegate, which can also be called on its own.
 */
package com.atlassian.android.confluence.core.common.arch.lce;

import com.atlassian.android.confluence.core.common.arch.viewmodel.list.BaseListViewModel;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LceListAwareFragment_MembersInjector<Model, Action, Component, VM extends BaseListViewModel<Model, Action, Component>> implements MembersInjector<LceListAwareFragment<Model, Action, Component, VM>> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public LceListAwareFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  /**
   * create only wraps the provider, and no MessageDelegate is resolved until injectMembers runs.
   */
  public static <Model, Action, Component, VM extends BaseListViewModel<Model, Action, Component>> MembersInjector<LceListAwareFragment<Model, Action, Component, VM>> create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new LceListAwareFragment_MembersInjector<Model, Action, Component, VM>(messageDelegateProvider);
  }

  @Override
  public void injectMembers(LceListAwareFragment<Model, Action, Component, VM> instance) {
    injectMessageDelegate(instance, messageDelegateProvider.get());
  }

  public static <Model, Action, Component, VM extends BaseListViewModel<Model, Action, Component>> void injectMessageDelegate(
      LceListAwareFragment<Model, Action, Component, VM> instance,
      MessageDelegate messageDelegate) {
    // This is a plain field write with no null check, so a null passed by the caller is stored as
    // it is.
    instance.messageDelegate = messageDelegate;
  }
}
