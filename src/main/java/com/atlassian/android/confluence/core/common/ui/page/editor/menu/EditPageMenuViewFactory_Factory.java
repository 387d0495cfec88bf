/*
 * Produces EditPageMenuViewFactory objects whose only constructor argument is a
 * DeleteDraftMenuItemVisibilityChecker. get asks the provider for that checker on each call and
 * forwards it to newInstance. Whether separate calls share one checker therefore depends on how
 * the provider is scoped.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPageMenuViewFactory_Factory implements Factory<EditPageMenuViewFactory> {
  private final Provider<DeleteDraftMenuItemVisibilityChecker> deleteDraftMenuItemVisibilityCheckerProvider;

  public EditPageMenuViewFactory_Factory(
      Provider<DeleteDraftMenuItemVisibilityChecker> deleteDraftMenuItemVisibilityCheckerProvider) {
    this.deleteDraftMenuItemVisibilityCheckerProvider = deleteDraftMenuItemVisibilityCheckerProvider;
  }

  @Override
  public EditPageMenuViewFactory get() {
    return newInstance(deleteDraftMenuItemVisibilityCheckerProvider.get());
  }

  public static EditPageMenuViewFactory_Factory create(
      Provider<DeleteDraftMenuItemVisibilityChecker> deleteDraftMenuItemVisibilityCheckerProvider) {
    return new EditPageMenuViewFactory_Factory(deleteDraftMenuItemVisibilityCheckerProvider);
  }

  /**
   * Bypasses the provider entirely, so code that already holds a checker can build the menu view
   * factory directly.
   */
  public static EditPageMenuViewFactory newInstance(
      DeleteDraftMenuItemVisibilityChecker deleteDraftMenuItemVisibilityChecker) {
    return new EditPageMenuViewFactory(deleteDraftMenuItemVisibilityChecker);
  }
}
