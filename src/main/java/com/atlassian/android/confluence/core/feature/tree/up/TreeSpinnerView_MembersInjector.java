/*
 * Sets the single treeNavigationController field of an already-built TreeSpinnerView. create and
 * the constructor both just hold the provider, and each injectMembers call runs get() once and
 * passes the result to the static setter.
 */
package com.atlassian.android.confluence.core.feature.tree.up;

import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreeSpinnerView_MembersInjector implements MembersInjector<TreeSpinnerView> {
  private final Provider<TreeNavigationController> treeNavigationControllerProvider;

  public TreeSpinnerView_MembersInjector(
      Provider<TreeNavigationController> treeNavigationControllerProvider) {
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
  }

  public static MembersInjector<TreeSpinnerView> create(
      Provider<TreeNavigationController> treeNavigationControllerProvider) {
    return new TreeSpinnerView_MembersInjector(treeNavigationControllerProvider);
  }

  @Override
  public void injectMembers(TreeSpinnerView instance) {
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible within the
   * package. This lets other code set the controller without building an injector.
   */
  public static void injectTreeNavigationController(
      TreeSpinnerView instance, TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }
}
