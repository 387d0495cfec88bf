/*
 * Creates ShowFeedbackScreenEffectHandler objects. Each one wraps the FeedbackModuleDelegate that
 * the single stored provider yields when get() is called, and get() delegates construction to
 * newInstance().
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowFeedbackScreenEffectHandler_Factory implements Factory<ShowFeedbackScreenEffectHandler> {
  private final Provider<FeedbackModuleDelegate> feedbackDelegateProvider;

  public ShowFeedbackScreenEffectHandler_Factory(
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider) {
    // Only stored here; the delegate is not requested until get(), so building the factory touches
    // nothing in the feedback module.
    this.feedbackDelegateProvider = feedbackDelegateProvider;
  }

  @Override
  public ShowFeedbackScreenEffectHandler get() {
    return newInstance(feedbackDelegateProvider.get());
  }

  public static ShowFeedbackScreenEffectHandler_Factory create(
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider) {
    return new ShowFeedbackScreenEffectHandler_Factory(feedbackDelegateProvider);
  }

  public static ShowFeedbackScreenEffectHandler newInstance(
      FeedbackModuleDelegate feedbackDelegate) {
    return new ShowFeedbackScreenEffectHandler(feedbackDelegate);
  }
}
