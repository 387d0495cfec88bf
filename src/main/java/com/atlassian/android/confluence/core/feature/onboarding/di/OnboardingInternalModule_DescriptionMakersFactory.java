/*
 * Supplies the map from Description subclasses to functions that build a Description from a
 * DescriptionInfo. Each get() call asks the held OnboardingInternalModule for the map and rejects
 * a null result.
 */
package com.atlassian.android.confluence.core.feature.onboarding.di;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description.DescriptionInfo;
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class OnboardingInternalModule_DescriptionMakersFactory implements Factory<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> {
  private final OnboardingInternalModule module;

  public OnboardingInternalModule_DescriptionMakersFactory(OnboardingInternalModule module) {
    this.module = module;
  }

  @Override
  public Map<Class<? extends Description>, Function1<DescriptionInfo, Description>> get() {
    return descriptionMakers(module);
  }

  public static OnboardingInternalModule_DescriptionMakersFactory create(OnboardingInternalModule module) {
    return new OnboardingInternalModule_DescriptionMakersFactory(module);
  }

  /**
   * Static, so code that already holds a module can get the map without a factory instance. If the
   * module returns null, checkNotNull throws a NullPointerException with the message below, so
   * null never reaches the code that receives the map.
   */
  public static Map<Class<? extends Description>, Function1<DescriptionInfo, Description>> descriptionMakers(
      OnboardingInternalModule instance) {
    return Preconditions.checkNotNull(instance.descriptionMakers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
