/*
 * Sets the tracker field on a SavedListView that already exists, taking the value from a provider,
 * so the view gets its HomeScreenTabApdexTracker through dagger member injection instead of its
 * constructor.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves;

import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedListView_MembersInjector implements MembersInjector<SavedListView> {
  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  public SavedListView_MembersInjector(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider) {
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
  }

  public static MembersInjector<SavedListView> create(
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider) {
    return new SavedListView_MembersInjector(homeScreenTabApdexTrackerProvider);
  }

  @Override
  public void injectMembers(SavedListView instance) {
    // get() is called again on each injection, so whether views share one tracker depends on how
    // the provider is scoped.
    injectHomeScreenTabApdexTracker(instance, homeScreenTabApdexTrackerProvider.get());
  }

  public static void injectHomeScreenTabApdexTracker(SavedListView instance,
      HomeScreenTabApdexTracker homeScreenTabApdexTracker) {
    // Writes the field directly, so the field must stay non-private and visible to this package.
    instance.homeScreenTabApdexTracker = homeScreenTabApdexTracker;
  }
}
