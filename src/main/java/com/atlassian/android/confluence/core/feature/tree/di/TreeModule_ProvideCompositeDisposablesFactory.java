/*
 * Supplies a CompositeDisposables instance to the Dagger graph by calling the module's
 * provideCompositeDisposables method, with no other dependencies.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreeModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final TreeModule module;

  public TreeModule_ProvideCompositeDisposablesFactory(TreeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    // The module is asked again on every get() and this class caches nothing. Whether callers
    // share one instance therefore depends on the module or on scoping applied outside this class.
    return provideCompositeDisposables(module);
  }

  public static TreeModule_ProvideCompositeDisposablesFactory create(TreeModule module) {
    return new TreeModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(TreeModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
