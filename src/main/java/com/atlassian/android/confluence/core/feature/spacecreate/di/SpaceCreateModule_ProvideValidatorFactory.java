/*
 * Binds the SpaceRequestValidator interface to DefaultSpaceRequestValidator: create stores the
 * module and an implementation provider, and each get fetches an implementation and passes it
 * through the module's provideValidator before returning it as the interface.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.DefaultSpaceRequestValidator;
import com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler.SpaceRequestValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideValidatorFactory implements Factory<SpaceRequestValidator> {
  private final SpaceCreateModule module;

  private final Provider<DefaultSpaceRequestValidator> implProvider;

  public SpaceCreateModule_ProvideValidatorFactory(SpaceCreateModule module,
      Provider<DefaultSpaceRequestValidator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceRequestValidator get() {
    // No caching here; every get calls implProvider anew.
    return provideValidator(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideValidatorFactory create(SpaceCreateModule module,
      Provider<DefaultSpaceRequestValidator> implProvider) {
    return new SpaceCreateModule_ProvideValidatorFactory(module, implProvider);
  }

  public static SpaceRequestValidator provideValidator(SpaceCreateModule instance,
      DefaultSpaceRequestValidator impl) {
    // A null returned by provideValidator surfaces as a NullPointerException at this point, not
    // later where the validator is used.
    return Preconditions.checkNotNullFromProvides(instance.provideValidator(impl));
  }
}
