/*
 * Builds SuggestedSpacesFragment instances for Dagger by constructor injection, supplying a
 * MessageDelegate, an OnBoardingNavigationController and a loop builder. The loop builder is a
 * Mobius Function that takes a Consumer of SuggestedSpacesViewEffect and returns a
 * MobiusLoop.Factory over suggested-spaces state, events and effects. get() resolves the three
 * stored providers and hands them to newInstance, and create() builds the factory from the
 * providers.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesViewEffect;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedSpacesFragment_Factory implements Factory<SuggestedSpacesFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<OnBoardingNavigationController> onBoardingNavControllerProvider;

  /**
   * This provider yields the builder function itself, not a loop. Whoever applies the function
   * supplies the Consumer that view effects are sent to, and gets back a MobiusLoop.Factory.
   */
  private final Provider<Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>> loopBuilderProvider;

  public SuggestedSpacesFragment_Factory(Provider<MessageDelegate> messageDelegateProvider,
      Provider<OnBoardingNavigationController> onBoardingNavControllerProvider,
      Provider<Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>> loopBuilderProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.onBoardingNavControllerProvider = onBoardingNavControllerProvider;
    this.loopBuilderProvider = loopBuilderProvider;
  }

  @Override
  public SuggestedSpacesFragment get() {
    // Every call resolves all three providers and creates a new fragment, with the message
    // delegate resolved first and the loop builder last.
    return newInstance(messageDelegateProvider.get(), onBoardingNavControllerProvider.get(), loopBuilderProvider.get());
  }

  public static SuggestedSpacesFragment_Factory create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<OnBoardingNavigationController> onBoardingNavControllerProvider,
      Provider<Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>>> loopBuilderProvider) {
    return new SuggestedSpacesFragment_Factory(messageDelegateProvider, onBoardingNavControllerProvider, loopBuilderProvider);
  }

  /**
   * This takes resolved values, although their names end in Provider, and passes them to the
   * fragment constructor unchanged and in the same order.
   */
  public static SuggestedSpacesFragment newInstance(MessageDelegate messageDelegateProvider,
      OnBoardingNavigationController onBoardingNavControllerProvider,
      Function<Consumer<SuggestedSpacesViewEffect>, MobiusLoop.Factory<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> loopBuilderProvider) {
    return new SuggestedSpacesFragment(messageDelegateProvider, onBoardingNavControllerProvider, loopBuilderProvider);
  }
}
