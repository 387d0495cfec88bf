/*
 * Supplies the Mobius Update for suggested spaces by handing a DefaultSuggestedSpacesUpdater to
 * the module's provideSuggestedSpacesUpdater and returning its result as the Update type. Each
 * get() fetches the impl from implProvider, then delegates to the static
 * provideSuggestedSpacesUpdater, which calls the module and rejects null.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.DefaultSuggestedSpacesUpdater;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEffect;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesEvent;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpacesState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory implements Factory<Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect>> {
  private final OnboardingInternalModule module;

  // Source of the concrete updater; it is read only inside get(), never at construction.
  private final Provider<DefaultSuggestedSpacesUpdater> implProvider;

  public OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory(
      OnboardingInternalModule module, Provider<DefaultSuggestedSpacesUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect> get() {
    // Fetches the impl first, so a failure in implProvider surfaces before the module method runs.
    return provideSuggestedSpacesUpdater(module, implProvider.get());
  }

  public static OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory create(
      OnboardingInternalModule module, Provider<DefaultSuggestedSpacesUpdater> implProvider) {
    return new OnboardingInternalModule_ProvideSuggestedSpacesUpdaterFactory(module, implProvider);
  }

  public static Update<SuggestedSpacesState, SuggestedSpacesEvent, SuggestedSpacesEffect> provideSuggestedSpacesUpdater(
      OnboardingInternalModule instance, DefaultSuggestedSpacesUpdater impl) {
    // A null from the module method stops here with a NullPointerException carrying this message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideSuggestedSpacesUpdater(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
