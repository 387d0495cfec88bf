/*
 * Dagger factory that builds a DefaultErrorDispatcher from a message delegate, a logout use case
 * and a user tracker. It keeps the three providers and, on each get(), resolves all three and
 * passes them to newInstance, so every call yields a new dispatcher whose dependencies follow each
 * provider's own scoping. create() wraps the providers in a new factory; newInstance() builds the
 * dispatcher directly from resolved values.
 */
package com.atlassian.android.confluence.core.common.error;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultErrorDispatcher_Factory implements Factory<DefaultErrorDispatcher> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<ConnieUserTracker> anonymousConnieUserTrackerProvider;

  public DefaultErrorDispatcher_Factory(Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<ConnieUserTracker> anonymousConnieUserTrackerProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.anonymousConnieUserTrackerProvider = anonymousConnieUserTrackerProvider;
  }

  @Override
  public DefaultErrorDispatcher get() {
    // Providers are resolved in constructor-argument order; a provider that throws stops
    // construction before any dispatcher exists.
    return newInstance(messageDelegateProvider.get(), maybeLogoutUseCaseProvider.get(), anonymousConnieUserTrackerProvider.get());
  }

  public static DefaultErrorDispatcher_Factory create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<ConnieUserTracker> anonymousConnieUserTrackerProvider) {
    return new DefaultErrorDispatcher_Factory(messageDelegateProvider, maybeLogoutUseCaseProvider, anonymousConnieUserTrackerProvider);
  }

  public static DefaultErrorDispatcher newInstance(MessageDelegate messageDelegate,
      LogoutUseCase maybeLogoutUseCase, ConnieUserTracker anonymousConnieUserTracker) {
    return new DefaultErrorDispatcher(messageDelegate, maybeLogoutUseCase, anonymousConnieUserTracker);
  }
}
