/*
 * Supplies the ViewPageInteractionsPresenter interface by taking a
 * DefaultViewPageInteractionsPresenter from its Provider and passing it to ViewPageModule, which
 * decides what is returned for the interface. The impl is resolved only when get() is called, not
 * when the factory is built.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.viewpagecomments.viewpage.DefaultViewPageInteractionsPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageInteractionsPresenterFactory implements Factory<ViewPageInteractionsPresenter> {
  private final ViewPageModule module;

  private final Provider<DefaultViewPageInteractionsPresenter> implProvider;

  public ViewPageModule_ProvideViewPageInteractionsPresenterFactory(
      ViewPageModule module,
      Provider<DefaultViewPageInteractionsPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewPageInteractionsPresenter get() {
    return provideViewPageInteractionsPresenter(module, implProvider.get());
  }

  public static ViewPageModule_ProvideViewPageInteractionsPresenterFactory create(
      ViewPageModule module,
      Provider<DefaultViewPageInteractionsPresenter> implProvider) {
    return new ViewPageModule_ProvideViewPageInteractionsPresenterFactory(module, implProvider);
  }

  /**
   * Static so it can be called with a concrete impl and no Providers; get() routes through it.
   */
  public static ViewPageInteractionsPresenter provideViewPageInteractionsPresenter(
      ViewPageModule instance, DefaultViewPageInteractionsPresenter impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageInteractionsPresenter(impl));
  }
}
