/*
 * Injects a single field, messageDelegate, into a BaseMvpFragment: injectMembers asks the one
 * provider for a MessageDelegate and writes it through the public static setter, which can also be
 * used alone.
 */
package com.atlassian.android.confluence.core.common.ui.base;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullAway.Init")
public final class BaseMvpFragment_MembersInjector<V extends MvpView, P extends MvpStatefulPresenter<V>> implements
    MembersInjector<BaseMvpFragment<V, P>> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public BaseMvpFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  public static <V extends MvpView, P extends MvpStatefulPresenter<V>> MembersInjector<BaseMvpFragment<V, P>> create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new BaseMvpFragment_MembersInjector<V, P>(messageDelegateProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<V, P> instance) {
    // The provider is queried on every injection, so each fragment gets whatever the provider
    // returns at that moment.
    injectMessageDelegate(instance, messageDelegateProvider.get());
  }

  public static <V extends MvpView, P extends MvpStatefulPresenter<V>> void injectMessageDelegate(
      BaseMvpFragment<V, P> instance, MessageDelegate messageDelegate) {
    instance.messageDelegate = messageDelegate;
  }
}
