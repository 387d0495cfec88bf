/*
 * Supplies the PageDeleterMessagePresenter binding for injection. get pulls a
 * PageDeleterSnackbarPresenter from its provider and hands it to the DeletePageModule method,
 * which decides what object is exposed under the presenter type.
 */
package com.atlassian.android.confluence.core.feature.delete.di;

import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterMessagePresenter;
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleterSnackbarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeletePageModule_ProvidePageDeleterMessagePresenterFactory implements Factory<PageDeleterMessagePresenter> {
  private final DeletePageModule module;

  private final Provider<PageDeleterSnackbarPresenter> implProvider;

  public DeletePageModule_ProvidePageDeleterMessagePresenterFactory(DeletePageModule module,
      Provider<PageDeleterSnackbarPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageDeleterMessagePresenter get() {
    // Each call fetches the snackbar presenter again from implProvider, so whether the result is
    // shared depends on that provider's scoping, not on this class.
    return providePageDeleterMessagePresenter(module, implProvider.get());
  }

  public static DeletePageModule_ProvidePageDeleterMessagePresenterFactory create(
      DeletePageModule module, Provider<PageDeleterSnackbarPresenter> implProvider) {
    return new DeletePageModule_ProvidePageDeleterMessagePresenterFactory(module, implProvider);
  }

  public static PageDeleterMessagePresenter providePageDeleterMessagePresenter(
      DeletePageModule instance, PageDeleterSnackbarPresenter impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter fails here when it is injected.
    return Preconditions.checkNotNullFromProvides(instance.providePageDeleterMessagePresenter(impl));
  }
}
