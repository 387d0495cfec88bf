/*
 * Fills the dependency fields of a SpaceListView that was constructed elsewhere: analytics, tree
 * navigation, a rendered-spaces callback, the space-create navigator, a user tracker and tree
 * configuration. It keeps one provider per field. injectMembers asks each provider for a value and
 * hands it to a static inject method that writes the matching field on the view. These fields are
 * set here only once injectMembers runs on that instance.
 */
package com.atlassian.android.confluence.core.feature.spaces;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.feature.tree.SpacesRenderedCallback;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * JVM generated member injector class for {@link SpaceListView} to inject its members.
 */
public final class SpaceListView_MembersInjector implements MembersInjector<SpaceListView> {
  private final Provider<TreeAnalytics> treeAnalyticsProvider;

  private final Provider<TreeNavigationController> treeNavigationControllerProvider;

  private final Provider<SpacesRenderedCallback> spacesRenderedCallbackProvider;

  private final Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<TreeConfiguration> treeConfigurationProvider;

  /**
   * Stores the providers without calling get on any of them, so building the injector fetches no
   * dependencies; values are resolved only inside injectMembers.
   */
  public SpaceListView_MembersInjector(Provider<TreeAnalytics> treeAnalyticsProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<SpacesRenderedCallback> spacesRenderedCallbackProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    this.treeAnalyticsProvider = treeAnalyticsProvider;
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
    this.spacesRenderedCallbackProvider = spacesRenderedCallbackProvider;
    this.spaceCreateNavigatorProvider = spaceCreateNavigatorProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.treeConfigurationProvider = treeConfigurationProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on that
   * interface and not on this concrete class.
   */
  public static MembersInjector<SpaceListView> create(
      Provider<TreeAnalytics> treeAnalyticsProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<SpacesRenderedCallback> spacesRenderedCallbackProvider,
      Provider<SpaceCreateNavigator> spaceCreateNavigatorProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<TreeConfiguration> treeConfigurationProvider) {
    return new SpaceListView_MembersInjector(treeAnalyticsProvider, treeNavigationControllerProvider, spacesRenderedCallbackProvider, spaceCreateNavigatorProvider, userTrackerProvider, treeConfigurationProvider);
  }

  @Override
  public void injectMembers(SpaceListView instance) {
    // Fields are assigned in declaration order, with one provider get per field per call.
    // Injecting the same view twice fetches values again and overwrites the earlier ones; whether
    // the new values differ depends on how the providers are scoped.
    injectTreeAnalytics(instance, treeAnalyticsProvider.get());
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
    injectSpacesRenderedCallback(instance, spacesRenderedCallbackProvider.get());
    injectSpaceCreateNavigator(instance, spaceCreateNavigatorProvider.get());
    injectUserTracker(instance, userTrackerProvider.get());
    injectTreeConfiguration(instance, treeConfigurationProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so SpaceListView must declare these fields as
   * non-private for this class to compile. A caller can also use one setter alone to set a single
   * field, for example a test putting in a stub TreeAnalytics.
   */
  public static void injectTreeAnalytics(SpaceListView instance, TreeAnalytics treeAnalytics) {
    instance.treeAnalytics = treeAnalytics;
  }

  public static void injectTreeNavigationController(SpaceListView instance,
      TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }

  public static void injectSpacesRenderedCallback(SpaceListView instance,
      SpacesRenderedCallback spacesRenderedCallback) {
    instance.spacesRenderedCallback = spacesRenderedCallback;
  }

  public static void injectSpaceCreateNavigator(SpaceListView instance,
      SpaceCreateNavigator spaceCreateNavigator) {
    instance.spaceCreateNavigator = spaceCreateNavigator;
  }

  public static void injectUserTracker(SpaceListView instance, ConnieUserTracker userTracker) {
    instance.userTracker = userTracker;
  }

  public static void injectTreeConfiguration(SpaceListView instance,
      TreeConfiguration treeConfiguration) {
    // This is the last step of injectMembers; once it returns, all six fields have been assigned
    // from their providers.
    instance.treeConfiguration = treeConfiguration;
  }
}
