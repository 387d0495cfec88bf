/*
 * Binds the PageOpener interface to ViewPageActivityPageOpener. get() first resolves the concrete
 * opener through its provider, then passes it to the module's providePageOpener, whose return
 * value becomes the binding.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.page.PageOpener;
import com.atlassian.android.confluence.core.feature.tree.page.ViewPageActivityPageOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvidePageOpenerFactory implements Factory<PageOpener> {
  private final TreeModule module;

  /**
   * Read once per get() call, so the concrete opener is not requested until a PageOpener is
   * needed.
   */
  private final Provider<ViewPageActivityPageOpener> implProvider;

  public TreeModule_ProvidePageOpenerFactory(TreeModule module,
      Provider<ViewPageActivityPageOpener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageOpener get() {
    return providePageOpener(module, implProvider.get());
  }

  public static TreeModule_ProvidePageOpenerFactory create(TreeModule module,
      Provider<ViewPageActivityPageOpener> implProvider) {
    return new TreeModule_ProvidePageOpenerFactory(module, implProvider);
  }

  public static PageOpener providePageOpener(TreeModule instance, ViewPageActivityPageOpener impl) {
    // A null result from the module throws a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNull(instance.providePageOpener(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
