/*
 * Turns RecentlyViewedModule's provideCompositeDisposables method into a Factory: each get call
 * asks the stored module for a value through the static helper.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentlyViewedModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final RecentlyViewedModule module;

  public RecentlyViewedModule_ProvideCompositeDisposablesFactory(RecentlyViewedModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    return provideCompositeDisposables(module);
  }

  public static RecentlyViewedModule_ProvideCompositeDisposablesFactory create(
      RecentlyViewedModule module) {
    return new RecentlyViewedModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(RecentlyViewedModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideCompositeDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
