/*
 * Provides the HomeTabHostRenderer binding from HomeModule to Dagger. A DefaultHomeTabHostRenderer
 * is fetched from its provider and passed through the module's homeTabHostView method, whose
 * return value becomes the injected renderer.
 */
package com.atlassian.android.confluence.core.feature.home.di;

import com.atlassian.android.confluence.core.feature.home.DefaultHomeTabHostRenderer;
import com.atlassian.android.confluence.core.feature.home.HomeTabHostRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomeTabHostViewFactory implements Factory<HomeTabHostRenderer> {
  private final HomeModule module;

  private final Provider<DefaultHomeTabHostRenderer> implProvider;

  public HomeModule_HomeTabHostViewFactory(
      HomeModule module, Provider<DefaultHomeTabHostRenderer> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HomeTabHostRenderer get() {
    // Resolves the implementation and delegates in one step, so each get yields whatever the
    // module returns for a freshly fetched renderer.
    return homeTabHostView(module, implProvider.get());
  }

  public static HomeModule_HomeTabHostViewFactory create(
      HomeModule module, Provider<DefaultHomeTabHostRenderer> implProvider) {
    return new HomeModule_HomeTabHostViewFactory(module, implProvider);
  }

  public static HomeTabHostRenderer homeTabHostView(
      HomeModule instance, DefaultHomeTabHostRenderer impl) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.homeTabHostView(impl));
  }
}
