/*
 * Supplies a CompositeDisposables from the module's provideCompositeDisposables method. That
 * method takes no dependencies, so this factory holds only the module.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullPageEditorModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final FullPageEditorModule module;

  public FullPageEditorModule_ProvideCompositeDisposablesFactory(FullPageEditorModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    return provideCompositeDisposables(module);
  }

  public static FullPageEditorModule_ProvideCompositeDisposablesFactory create(
      FullPageEditorModule module) {
    return new FullPageEditorModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(FullPageEditorModule instance) {
    // Whether each call yields a new container depends on the module method. The null check throws
    // NullPointerException if the result is null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposables());
  }
}
