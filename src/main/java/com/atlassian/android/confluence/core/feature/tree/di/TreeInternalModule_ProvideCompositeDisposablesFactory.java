/*
 * Hands out CompositeDisposables by calling the module's no-argument provideCompositeDisposables
 * method; no other binding is needed, so the factory holds only the module.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreeInternalModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final TreeInternalModule module;

  public TreeInternalModule_ProvideCompositeDisposablesFactory(TreeInternalModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    // Each get() calls the module method again, because this class caches nothing.
    return provideCompositeDisposables(module);
  }

  public static TreeInternalModule_ProvideCompositeDisposablesFactory create(
      TreeInternalModule module) {
    return new TreeInternalModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(TreeInternalModule instance) {
    // A null return from the module method ends in a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposables());
  }
}
