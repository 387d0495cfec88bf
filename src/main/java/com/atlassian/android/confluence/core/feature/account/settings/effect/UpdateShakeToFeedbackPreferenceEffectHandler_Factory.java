/*
 * Creates UpdateShakeToFeedbackPreferenceEffectHandler objects from a FeedbackModuleDelegate
 * provider, which is resolved only when get() runs and is handed to newInstance(), which calls the
 * handler's constructor.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateShakeToFeedbackPreferenceEffectHandler_Factory implements Factory<UpdateShakeToFeedbackPreferenceEffectHandler> {
  private final Provider<FeedbackModuleDelegate> feedbackDelegateProvider;

  public UpdateShakeToFeedbackPreferenceEffectHandler_Factory(
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider) {
    this.feedbackDelegateProvider = feedbackDelegateProvider;
  }

  @Override
  public UpdateShakeToFeedbackPreferenceEffectHandler get() {
    // The FeedbackModuleDelegate type also feeds other handler factories in this package; whether
    // they share one instance depends on how the delegate is bound, not on this factory.
    return newInstance(feedbackDelegateProvider.get());
  }

  public static UpdateShakeToFeedbackPreferenceEffectHandler_Factory create(
      Provider<FeedbackModuleDelegate> feedbackDelegateProvider) {
    return new UpdateShakeToFeedbackPreferenceEffectHandler_Factory(feedbackDelegateProvider);
  }

  public static UpdateShakeToFeedbackPreferenceEffectHandler newInstance(
      FeedbackModuleDelegate feedbackDelegate) {
    return new UpdateShakeToFeedbackPreferenceEffectHandler(feedbackDelegate);
  }
}
