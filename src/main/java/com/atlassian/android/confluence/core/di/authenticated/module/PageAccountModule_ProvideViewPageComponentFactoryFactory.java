/*
 * Supplies a ViewPageComponentFactory by calling
 * PageAccountModule.provideViewPageComponentFactory, which takes no other dependencies, so the
 * factory holds only the module.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageAccountModule_ProvideViewPageComponentFactoryFactory implements Factory<ViewPageComponentFactory> {
  private final PageAccountModule module;

  public PageAccountModule_ProvideViewPageComponentFactoryFactory(PageAccountModule module) {
    this.module = module;
  }

  @Override
  public ViewPageComponentFactory get() {
    // Invokes the module method on each call; this class does no caching.
    return provideViewPageComponentFactory(module);
  }

  public static PageAccountModule_ProvideViewPageComponentFactoryFactory create(PageAccountModule module) {
    return new PageAccountModule_ProvideViewPageComponentFactoryFactory(module);
  }

  public static ViewPageComponentFactory provideViewPageComponentFactory(PageAccountModule module) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideViewPageComponentFactory());
  }
}
