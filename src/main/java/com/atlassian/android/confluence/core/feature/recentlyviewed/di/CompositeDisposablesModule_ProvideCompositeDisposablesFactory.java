/*
 * Exposes the module's provideCompositeDisposables() method as a Dagger Factory of
 * CompositeDisposables. The factory holds the module instance and calls into it on each get().
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeDisposablesModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final CompositeDisposablesModule module;

  public CompositeDisposablesModule_ProvideCompositeDisposablesFactory(
      CompositeDisposablesModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    return provideCompositeDisposables(module);
  }

  public static CompositeDisposablesModule_ProvideCompositeDisposablesFactory create(
      CompositeDisposablesModule module) {
    return new CompositeDisposablesModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(
      CompositeDisposablesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null CompositeDisposables. Each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposables());
  }
}
