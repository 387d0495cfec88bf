/*
 * Builds FeedbackSettingsEventSource instances for Dagger. get() pulls one FeedbackModuleDelegate
 * from the held provider on every call and passes it to newInstance, so each call yields a new
 * event source. create() wraps a provider in a factory, and newInstance() can also be called
 * directly when the delegate is already in hand.
 */
package com.atlassian.android.confluence.core.feature.account.settings.eventsource;

import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackSettingsEventSource_Factory implements Factory<FeedbackSettingsEventSource> {
  private final Provider<FeedbackModuleDelegate> feedbackDelegateProvider;

  public FeedbackSettingsEventSource_Factory(
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider) {
    this.feedbackDelegateProvider = feedbackDelegateProvider;
  }

  @Override
  public FeedbackSettingsEventSource get() {
    return newInstance(feedbackDelegateProvider.get());
  }

  public static FeedbackSettingsEventSource_Factory create(
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider) {
    return new FeedbackSettingsEventSource_Factory(feedbackDelegateProvider);
  }

  public static FeedbackSettingsEventSource newInstance(FeedbackModuleDelegate feedbackDelegate) {
    return new FeedbackSettingsEventSource(feedbackDelegate);
  }
}
