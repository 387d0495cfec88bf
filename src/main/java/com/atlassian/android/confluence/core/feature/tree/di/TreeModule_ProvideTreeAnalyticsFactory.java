/*
 * Binds TreeAnalytics to DefaultTreeAnalytics. get() resolves the concrete analytics object
 * through its provider and passes it to the module's provideTreeAnalytics, whose return value
 * becomes the binding.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeModule_ProvideTreeAnalyticsFactory implements Factory<TreeAnalytics> {
  private final TreeModule module;

  /**
   * Typed to the concrete class, so the graph constructs DefaultTreeAnalytics while consumers see
   * only the TreeAnalytics interface.
   */
  private final Provider<DefaultTreeAnalytics> implProvider;

  public TreeModule_ProvideTreeAnalyticsFactory(TreeModule module,
      Provider<DefaultTreeAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TreeAnalytics get() {
    return provideTreeAnalytics(module, implProvider.get());
  }

  public static TreeModule_ProvideTreeAnalyticsFactory create(TreeModule module,
      Provider<DefaultTreeAnalytics> implProvider) {
    return new TreeModule_ProvideTreeAnalyticsFactory(module, implProvider);
  }

  public static TreeAnalytics provideTreeAnalytics(TreeModule instance, DefaultTreeAnalytics impl) {
    // Null results throw a NullPointerException here instead of reaching injected fields such as
    // the presenter's treeAnalytics.
    return Preconditions.checkNotNull(instance.provideTreeAnalytics(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
