/*
 * Builds ValuePropFragment instances through constructor injection. The fragment receives a
 * MessageDelegate, an OnBoardingNavigationController and a loop builder. The loop builder is a
 * Mobius Function that takes a consumer of ValuePropViewEffect values and returns a
 * MobiusLoop.Factory over ValuePropState, ValuePropEvent and ValuePropEffect. get resolves all
 * three providers each time and passes them to newInstance in constructor order, so each call
 * makes a new fragment.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValuePropFragment_Factory implements Factory<ValuePropFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<OnBoardingNavigationController> onBoardingNavigationControllerProvider;

  /**
   * The builder is a function rather than a ready loop factory, so a MobiusLoop.Factory exists
   * only after a Consumer<ValuePropViewEffect> is supplied to it. Its type matches what
   * ValuePropInternalModule_ProvideValuePropLoopFactory produces.
   */
  private final Provider<Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>> loopBuilderProvider;

  public ValuePropFragment_Factory(Provider<MessageDelegate> messageDelegateProvider,
      Provider<OnBoardingNavigationController> onBoardingNavigationControllerProvider,
      Provider<Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>> loopBuilderProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.onBoardingNavigationControllerProvider = onBoardingNavigationControllerProvider;
    this.loopBuilderProvider = loopBuilderProvider;
  }

  @Override
  public ValuePropFragment get() {
    // Order matters: the message delegate, then the navigation controller, then the loop builder,
    // matching the ValuePropFragment constructor.
    return newInstance(messageDelegateProvider.get(), onBoardingNavigationControllerProvider.get(), loopBuilderProvider.get());
  }

  public static ValuePropFragment_Factory create(Provider<MessageDelegate> messageDelegateProvider,
      Provider<OnBoardingNavigationController> onBoardingNavigationControllerProvider,
      Provider<Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>> loopBuilderProvider) {
    return new ValuePropFragment_Factory(messageDelegateProvider, onBoardingNavigationControllerProvider, loopBuilderProvider);
  }

  /**
   * Lets the fragment be built without Dagger from dependencies resolved by hand.
   */
  public static ValuePropFragment newInstance(MessageDelegate messageDelegate,
      OnBoardingNavigationController onBoardingNavigationController,
      Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>> loopBuilder) {
    return new ValuePropFragment(messageDelegate, onBoardingNavigationController, loopBuilder);
  }
}
