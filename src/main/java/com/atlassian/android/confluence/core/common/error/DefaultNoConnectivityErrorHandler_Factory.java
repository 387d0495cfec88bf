/*
 * Wraps a single MessageDelegate provider and builds a DefaultNoConnectivityErrorHandler from it.
 * Each get call resolves the provider again and constructs a new handler, with nothing cached.
 */
package com.atlassian.android.confluence.core.common.error;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNoConnectivityErrorHandler_Factory implements Factory<DefaultNoConnectivityErrorHandler> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  public DefaultNoConnectivityErrorHandler_Factory(
      Provider<MessageDelegate> messageDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
  }

  @Override
  public DefaultNoConnectivityErrorHandler get() {
    // Resolution is deferred to this call. A delegate that is not yet available when the factory
    // is created is only needed here.
    return newInstance(messageDelegateProvider.get());
  }

  public static DefaultNoConnectivityErrorHandler_Factory create(
      Provider<MessageDelegate> messageDelegateProvider) {
    return new DefaultNoConnectivityErrorHandler_Factory(messageDelegateProvider);
  }

  public static DefaultNoConnectivityErrorHandler newInstance(MessageDelegate messageDelegate) {
    return new DefaultNoConnectivityErrorHandler(messageDelegate);
  }
}
