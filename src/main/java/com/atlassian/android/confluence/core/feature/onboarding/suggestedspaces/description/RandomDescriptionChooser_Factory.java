/*
 * Builds RandomDescriptionChooser instances for Dagger from two providers. One gives a map from
 * each Description subclass to a function that turns DescriptionInfo into that Description; the
 * other gives a supplier of Random. The factory keeps only the providers, and get resolves both
 * when called before handing the values to newInstance.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

public final class RandomDescriptionChooser_Factory implements Factory<RandomDescriptionChooser> {
  /**
   * Keyed by Description subclass; each value builds that kind of Description from a
   * DescriptionInfo.
   */
  private final Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider;

  /**
   * Supplies a Function0 rather than a Random, so the chooser receives a way to make Random values
   * instead of one fixed instance.
   */
  private final Provider<Function0<Random>> randomMakerProvider;

  public RandomDescriptionChooser_Factory(
      Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider,
      Provider<Function0<Random>> randomMakerProvider) {
    this.descriptionMakersProvider = descriptionMakersProvider;
    this.randomMakerProvider = randomMakerProvider;
  }

  @Override
  public RandomDescriptionChooser get() {
    // Both providers are asked on every call and nothing is cached here, so each get returns a new
    // chooser.
    return newInstance(descriptionMakersProvider.get(), randomMakerProvider.get());
  }

  public static RandomDescriptionChooser_Factory create(
      Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider,
      Provider<Function0<Random>> randomMakerProvider) {
    return new RandomDescriptionChooser_Factory(descriptionMakersProvider, randomMakerProvider);
  }

  public static RandomDescriptionChooser newInstance(
      Map<Class<? extends Description>, Function1<DescriptionInfo, Description>> descriptionMakers,
      Function0<Random> randomMaker) {
    return new RandomDescriptionChooser(descriptionMakers, randomMaker);
  }
}
