/*
 * Creates TreeLoadingFragment objects from three providers: tree configuration, a tree navigator
 * and an ErrorDispatcher. Each get() asks every provider again and constructs a new fragment
 * through newInstance, so no fragment or dependency is cached in this class. create() builds the
 * factory from providers, and newInstance takes the three values directly.
 */
package com.atlassian.android.confluence.core.feature.tree;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.feature.tree.di.TreeConfiguration;
import com.atlassian.android.confluence.core.feature.tree.nav.TreeNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreeLoadingFragment_Factory implements Factory<TreeLoadingFragment> {
  private final Provider<TreeConfiguration> treeConfigurationProvider;

  private final Provider<TreeNavigator> treeNavigatorProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  public TreeLoadingFragment_Factory(Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<TreeNavigator> treeNavigatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    this.treeConfigurationProvider = treeConfigurationProvider;
    this.treeNavigatorProvider = treeNavigatorProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
  }

  @Override
  public TreeLoadingFragment get() {
    // The order must match the TreeLoadingFragment constructor. Whether several loading fragments
    // share one navigator or error dispatcher depends on how those are bound.
    return newInstance(treeConfigurationProvider.get(), treeNavigatorProvider.get(), errorDispatcherProvider.get());
  }

  public static TreeLoadingFragment_Factory create(
      Provider<TreeConfiguration> treeConfigurationProvider,
      Provider<TreeNavigator> treeNavigatorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider) {
    return new TreeLoadingFragment_Factory(treeConfigurationProvider, treeNavigatorProvider, errorDispatcherProvider);
  }

  public static TreeLoadingFragment newInstance(TreeConfiguration treeConfiguration,
      TreeNavigator treeNavigator, ErrorDispatcher errorDispatcher) {
    return new TreeLoadingFragment(treeConfiguration, treeNavigator, errorDispatcher);
  }
}
