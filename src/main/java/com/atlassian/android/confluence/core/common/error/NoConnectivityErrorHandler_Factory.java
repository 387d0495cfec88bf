/*
 * Dagger factory for NoConnectivityErrorHandler that resolves the message delegate provider on
 * each get() and returns a new handler.
 */
package com.atlassian.android.confluence.core.common.error;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoConnectivityErrorHandler_Factory implements Factory<NoConnectivityErrorHandler> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public NoConnectivityErrorHandler_Factory(Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public NoConnectivityErrorHandler get() {
    return newInstance(messageDelegateProvider.get());
  }

  public static NoConnectivityErrorHandler_Factory create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new NoConnectivityErrorHandler_Factory(messageDelegateProvider);
  }

  public static NoConnectivityErrorHandler newInstance(MessageDelegate messageDelegate) {
    // The declared type is NoConnectivityErrorHandler, but the object built is
    // DefaultNoConnectivityErrorHandler, so every caller of get() or newInstance() receives that
    // implementation.
    return new DefaultNoConnectivityErrorHandler(messageDelegate);
  }
}
