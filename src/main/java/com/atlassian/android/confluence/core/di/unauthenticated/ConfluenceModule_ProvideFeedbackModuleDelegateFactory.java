/*
 * Exposes a DefaultFeedbackModuleDelegate under the FeedbackModuleDelegate type by passing a value
 * from implProvider through ConfluenceModule.provideFeedbackModuleDelegate. get() asks
 * implProvider for a value on every call and keeps no instance of its own.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.feature.account.feedback.DefaultFeedbackModuleDelegate;
import com.atlassian.android.confluence.core.feature.account.feedback.FeedbackModuleDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideFeedbackModuleDelegateFactory implements Factory<FeedbackModuleDelegate> {
  private final ConfluenceModule module;

  private final Provider<DefaultFeedbackModuleDelegate> implProvider;

  public ConfluenceModule_ProvideFeedbackModuleDelegateFactory(ConfluenceModule module,
      Provider<DefaultFeedbackModuleDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FeedbackModuleDelegate get() {
    // Whether repeated calls share one delegate depends on what implProvider returns, since this
    // class stores nothing between calls.
    return provideFeedbackModuleDelegate(module, implProvider.get());
  }

  public static ConfluenceModule_ProvideFeedbackModuleDelegateFactory create(
      ConfluenceModule module, Provider<DefaultFeedbackModuleDelegate> implProvider) {
    return new ConfluenceModule_ProvideFeedbackModuleDelegateFactory(module, implProvider);
  }

  public static FeedbackModuleDelegate provideFeedbackModuleDelegate(ConfluenceModule instance,
      DefaultFeedbackModuleDelegate impl) {
    // The module decides what to return for impl; a null result makes checkNotNullFromProvides
    // throw a NullPointerException rather than hand null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackModuleDelegate(impl));
  }
}
