/*
 * Fills the deletePagePresenter field of a DeleteDialogFragment from a Dagger Provider, either
 * through injectMembers, which asks the provider for a presenter, or through the static setter
 * when a presenter is already at hand.
 */
package com.atlassian.android.confluence.core.feature.delete.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteDialogFragment_MembersInjector implements MembersInjector<DeleteDialogFragment> {
  private final Provider<DeletePagePresenter> deletePagePresenterProvider;

  public DeleteDialogFragment_MembersInjector(
      Provider<DeletePagePresenter> deletePagePresenterProvider) {
    this.deletePagePresenterProvider = deletePagePresenterProvider;
  }

  public static MembersInjector<DeleteDialogFragment> create(
      Provider<DeletePagePresenter> deletePagePresenterProvider) {
    return new DeleteDialogFragment_MembersInjector(deletePagePresenterProvider);
  }

  @Override
  public void injectMembers(DeleteDialogFragment instance) {
    injectDeletePagePresenter(instance, deletePagePresenterProvider.get());
  }

  public static void injectDeletePagePresenter(DeleteDialogFragment instance,
      DeletePagePresenter deletePagePresenter) {
    // A plain field write, so deletePagePresenter must stay non-private and visible in this
    // package for this to compile.
    instance.deletePagePresenter = deletePagePresenter;
  }
}
