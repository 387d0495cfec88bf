/*
 * Fills six fields of an existing TreeView from providers. injectMembers reads each provider once
 * per call and assigns the fields in a fixed order. The static inject methods write straight to
 * TreeView fields, so those fields must be visible to this class in the same package. Calling
 * injectMembers again on the same view replaces every field with a fresh provider value.
 */
package com.atlassian.android.confluence.core.feature.tree;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.tree.state.TreeSavedStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreeView_MembersInjector implements MembersInjector<TreeView> {
  private final Provider<TreeNavigationController> treeNavigationControllerProvider;

  private final Provider<TreeSavedStateManager> treeSavedStateManagerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  /**
   * The name lacks the Provider suffix its siblings use, but the field still holds a javax
   * Provider that yields a TreeDataRenderStateStreamProvider.
   */
  private final Provider<TreeDataRenderStateStreamProvider> treeDataRenderStateStreamProvider;

  private final Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexTrackerProvider;

  public TreeView_MembersInjector(
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<TreeSavedStateManager> treeSavedStateManagerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<TreeDataRenderStateStreamProvider> treeDataRenderStateStreamProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexTrackerProvider) {
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
    this.treeSavedStateManagerProvider = treeSavedStateManagerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
    this.treeDataRenderStateStreamProvider = treeDataRenderStateStreamProvider;
    this.confluenceSessionApdexTrackerProvider = confluenceSessionApdexTrackerProvider;
  }

  public static MembersInjector<TreeView> create(
      Provider<TreeNavigationController> treeNavigationControllerProvider,
      Provider<TreeSavedStateManager> treeSavedStateManagerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<TreeDataRenderStateStreamProvider> treeDataRenderStateStreamProvider,
      Provider<ConfluenceSessionApdexTracker> confluenceSessionApdexTrackerProvider) {
    return new TreeView_MembersInjector(treeNavigationControllerProvider, treeSavedStateManagerProvider, errorDispatcherProvider, homeScreenTabApdexTrackerProvider, treeDataRenderStateStreamProvider, confluenceSessionApdexTrackerProvider);
  }

  @Override
  public void injectMembers(TreeView instance) {
    // Each provider is read at injection time, once per field. If a provider throws, the fields
    // assigned before it stay set and the rest keep their earlier values.
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
    injectTreeSavedStateManager(instance, treeSavedStateManagerProvider.get());
    injectErrorDispatcher(instance, errorDispatcherProvider.get());
    injectHomeScreenTabApdexTracker(instance, homeScreenTabApdexTrackerProvider.get());
    injectTreeDataRenderStateStreamProvider(instance, treeDataRenderStateStreamProvider.get());
    injectConfluenceSessionApdexTracker(instance, confluenceSessionApdexTrackerProvider.get());
  }

  /**
   * This is static, so a single field can be set without building this class. Like every setter
   * below, it is a plain assignment with no null check, so passing null leaves the field null.
   */
  public static void injectTreeNavigationController(
      TreeView instance, TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }

  public static void injectTreeSavedStateManager(
      TreeView instance, TreeSavedStateManager treeSavedStateManager) {
    instance.treeSavedStateManager = treeSavedStateManager;
  }

  /**
   * Overwrites any value already present in the field.
   */
  public static void injectErrorDispatcher(TreeView instance, ErrorDispatcher errorDispatcher) {
    instance.errorDispatcher = errorDispatcher;
  }

  public static void injectHomeScreenTabApdexTracker(
      TreeView instance, HomeScreenTabApdexTracker homeScreenTabApdexTracker) {
    instance.homeScreenTabApdexTracker = homeScreenTabApdexTracker;
  }

  /**
   * The argument here is the resolved TreeDataRenderStateStreamProvider itself. Only the field of
   * this class wraps it in a javax Provider.
   */
  public static void injectTreeDataRenderStateStreamProvider(
      TreeView instance, TreeDataRenderStateStreamProvider treeDataRenderStateStreamProvider) {
    instance.treeDataRenderStateStreamProvider = treeDataRenderStateStreamProvider;
  }

  public static void injectConfluenceSessionApdexTracker(
      TreeView instance, ConfluenceSessionApdexTracker confluenceSessionApdexTracker) {
    // This is the last of the six assignments that injectMembers makes in its fixed order.
    instance.confluenceSessionApdexTracker = confluenceSessionApdexTracker;
  }
}
