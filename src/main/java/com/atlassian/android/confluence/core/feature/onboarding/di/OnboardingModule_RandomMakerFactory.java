/*
 * Supplies a Kotlin Function0 that yields a Random, built by the module's randomMaker with no
 * other inputs. Because the binding is a function rather than a Random, a consumer receives
 * something it invokes to get a generator, not the generator itself.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingModule_RandomMakerFactory implements Factory<Function0<Random>> {
  private final OnboardingModule module;

  public OnboardingModule_RandomMakerFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public Function0<Random> get() {
    return randomMaker(module);
  }

  public static OnboardingModule_RandomMakerFactory create(OnboardingModule module) {
    return new OnboardingModule_RandomMakerFactory(module);
  }

  // No providers are involved; the module alone builds the function, and a null from it raises
  // NullPointerException.
  public static Function0<Random> randomMaker(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.randomMaker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
