/*
 * Builds RecentCommenterDescriptionChooser instances for Dagger from one provider of the map from
 * Description subclass to a DescriptionInfo-to-Description function. get asks the provider for the
 * map on each call and passes it to newInstance, so no chooser is cached here.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description;

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class RecentCommenterDescriptionChooser_Factory implements Factory<RecentCommenterDescriptionChooser> {
  /**
   * Same map type that RandomDescriptionChooser_Factory takes, keyed by Description subclass.
   */
  private final Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider;

  public RecentCommenterDescriptionChooser_Factory(
      Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider) {
    this.descriptionMakersProvider = descriptionMakersProvider;
  }

  @Override
  public RecentCommenterDescriptionChooser get() {
    return newInstance(descriptionMakersProvider.get());
  }

  public static RecentCommenterDescriptionChooser_Factory create(
      Provider<Map<Class<? extends Description>, Function1<DescriptionInfo, Description>>> descriptionMakersProvider) {
    return new RecentCommenterDescriptionChooser_Factory(descriptionMakersProvider);
  }

  /**
   * Static path that builds the chooser directly from an already resolved map, bypassing the
   * provider.
   */
  public static RecentCommenterDescriptionChooser newInstance(
      Map<Class<? extends Description>, Function1<DescriptionInfo, Description>> descriptionMakers) {
    return new RecentCommenterDescriptionChooser(descriptionMakers);
  }
}
