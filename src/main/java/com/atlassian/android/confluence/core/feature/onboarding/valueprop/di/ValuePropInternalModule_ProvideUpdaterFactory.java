/*
 * Binds the Mobius Update for the value-prop screen by passing a DefaultValuePropUpdater to
 * ValuePropInternalModule.provideUpdater. get fetches the updater from its provider and lets the
 * module return it as an Update over ValuePropState, ValuePropEvent and ValuePropEffect. A null
 * result is rejected.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di;

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.DefaultValuePropUpdater;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent;
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState;
import com.spotify.mobius.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValuePropInternalModule_ProvideUpdaterFactory implements Factory<Update<ValuePropState, ValuePropEvent, ValuePropEffect>> {
  private final ValuePropInternalModule module;

  /**
   * Source of the concrete updater that the module exposes under the Update type.
   */
  private final Provider<DefaultValuePropUpdater> implProvider;

  public ValuePropInternalModule_ProvideUpdaterFactory(ValuePropInternalModule module,
      Provider<DefaultValuePropUpdater> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Update<ValuePropState, ValuePropEvent, ValuePropEffect> get() {
    // The updater is fetched on every get, so whether callers share one depends on how the
    // provider is scoped.
    return provideUpdater(module, implProvider.get());
  }

  public static ValuePropInternalModule_ProvideUpdaterFactory create(ValuePropInternalModule module,
      Provider<DefaultValuePropUpdater> implProvider) {
    return new ValuePropInternalModule_ProvideUpdaterFactory(module, implProvider);
  }

  public static Update<ValuePropState, ValuePropEvent, ValuePropEffect> provideUpdater(ValuePropInternalModule instance,
      DefaultValuePropUpdater impl) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null Update.
    return Preconditions.checkNotNull(instance.provideUpdater(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
