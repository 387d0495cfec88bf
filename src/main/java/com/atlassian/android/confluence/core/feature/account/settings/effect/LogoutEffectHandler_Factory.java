/*
 * Produces LogoutEffectHandler objects from a LogoutUseCase provider and a
 * ConfluenceSessionApdexTracker provider. create() and the constructor only store the providers.
 * get() resolves both at call time and forwards them to newInstance(), which constructs the
 * handler directly.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutEffectHandler_Factory implements Factory<LogoutEffectHandler> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider;

  public LogoutEffectHandler_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.confluenceApdexTrackerProvider = confluenceApdexTrackerProvider;
  }

  @Override
  public LogoutEffectHandler get() {
    // Builds a new handler per call; the use case is resolved before the tracker because Java
    // evaluates arguments left to right.
    return newInstance(logoutUseCaseProvider.get(), confluenceApdexTrackerProvider.get());
  }

  public static LogoutEffectHandler_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider) {
    return new LogoutEffectHandler_Factory(logoutUseCaseProvider, confluenceApdexTrackerProvider);
  }

  /**
   * Usable without providers, for example when both collaborators are already at hand.
   */
  public static LogoutEffectHandler newInstance(LogoutUseCase logoutUseCase,
      ConfluenceSessionApdexTracker confluenceApdexTracker) {
    return new LogoutEffectHandler(logoutUseCase, confluenceApdexTracker);
  }
}
