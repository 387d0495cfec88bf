/*
 * Exposes TreeAnalytics for injection by resolving a DefaultTreeAnalytics through its provider and
 * passing it to the module's provideTreeAnalytics. The factory stores only the module and that
 * provider and does no caching, so each get() call repeats both the lookup and the module call.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.DefaultTreeAnalytics;
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TreeInternalModule_ProvideTreeAnalyticsFactory implements Factory<TreeAnalytics> {
  private final TreeInternalModule module;

  private final Provider<DefaultTreeAnalytics> implProvider;

  public TreeInternalModule_ProvideTreeAnalyticsFactory(TreeInternalModule module,
      Provider<DefaultTreeAnalytics> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TreeAnalytics get() {
    return provideTreeAnalytics(module, implProvider.get());
  }

  public static TreeInternalModule_ProvideTreeAnalyticsFactory create(TreeInternalModule module,
      Provider<DefaultTreeAnalytics> implProvider) {
    return new TreeInternalModule_ProvideTreeAnalyticsFactory(module, implProvider);
  }

  public static TreeAnalytics provideTreeAnalytics(TreeInternalModule instance,
      DefaultTreeAnalytics impl) {
    // A null from provideTreeAnalytics becomes a NullPointerException at this point, instead of a
    // null dependency surfacing later.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeAnalytics(impl));
  }
}
