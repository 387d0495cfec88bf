/*
 * Exposes the module's CompositeDisposables to the dependency graph. get delegates to the static
 * provideCompositeDisposables, which calls the module and rejects a null result.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPageModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final EditPageModule module;

  public EditPageModule_ProvideCompositeDisposablesFactory(EditPageModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    return provideCompositeDisposables(module);
  }

  public static EditPageModule_ProvideCompositeDisposablesFactory create(EditPageModule module) {
    return new EditPageModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(EditPageModule instance) {
    // Throws a NullPointerException with this message if the module returns null. Nothing is
    // cached here, so each call returns whatever the module method yields at that moment.
    return Preconditions.checkNotNull(instance.provideCompositeDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
