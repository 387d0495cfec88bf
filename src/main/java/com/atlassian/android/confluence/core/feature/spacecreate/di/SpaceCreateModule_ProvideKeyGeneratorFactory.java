/*
 * Exposes DefaultSpaceKeyGenerator under the SpaceKeyGenerator interface: each get pulls an
 * implementation from implProvider and passes it through the module's provideKeyGenerator, so
 * consumers depend only on the interface.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.di;

import com.atlassian.android.confluence.core.feature.spacecreate.DefaultSpaceKeyGenerator;
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceKeyGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceCreateModule_ProvideKeyGeneratorFactory implements Factory<SpaceKeyGenerator> {
  private final SpaceCreateModule module;

  private final Provider<DefaultSpaceKeyGenerator> implProvider;

  public SpaceCreateModule_ProvideKeyGeneratorFactory(SpaceCreateModule module,
      Provider<DefaultSpaceKeyGenerator> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SpaceKeyGenerator get() {
    // Nothing is cached; each get asks implProvider again.
    return provideKeyGenerator(module, implProvider.get());
  }

  public static SpaceCreateModule_ProvideKeyGeneratorFactory create(SpaceCreateModule module,
      Provider<DefaultSpaceKeyGenerator> implProvider) {
    return new SpaceCreateModule_ProvideKeyGeneratorFactory(module, implProvider);
  }

  public static SpaceKeyGenerator provideKeyGenerator(SpaceCreateModule instance,
      DefaultSpaceKeyGenerator impl) {
    // A null from provideKeyGenerator fails here with a NullPointerException instead of reaching
    // the code that asked for a SpaceKeyGenerator.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyGenerator(impl));
  }
}
