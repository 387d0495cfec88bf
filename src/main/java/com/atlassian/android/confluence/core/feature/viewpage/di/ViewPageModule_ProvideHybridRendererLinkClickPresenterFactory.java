/*
 * Wraps ViewPageModule's method for the hybrid renderer link-click presenter as a Dagger Factory.
 * Each get resolves a NavigationHelper from its provider and passes it through the static provide
 * method, which delegates to the module and rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererLinkClickPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory implements Factory<HybridRendererLinkClickPresenter> {
  private final ViewPageModule module;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory(ViewPageModule module,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.module = module;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public HybridRendererLinkClickPresenter get() {
    // A NavigationHelper is requested from the provider on each call, and nothing is kept between
    // calls.
    return provideHybridRendererLinkClickPresenter(module, navigationHelperProvider.get());
  }

  public static ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory create(
      ViewPageModule module, Provider<NavigationHelper> navigationHelperProvider) {
    return new ViewPageModule_ProvideHybridRendererLinkClickPresenterFactory(module, navigationHelperProvider);
  }

  public static HybridRendererLinkClickPresenter provideHybridRendererLinkClickPresenter(
      ViewPageModule module, NavigationHelper navigationHelper) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideHybridRendererLinkClickPresenter(navigationHelper));
  }
}
