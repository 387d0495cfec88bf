/*
 * Provides the view page's CompositeDisposables container straight from
 * ViewPageModule.provideCompositeDisposables, with no inputs besides the module itself.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideCompositeDisposablesFactory implements Factory<CompositeDisposables> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideCompositeDisposablesFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposables get() {
    // Unscoped on its own: each get() asks the module again, so whether presenters share one
    // container depends on how this factory is wrapped.
    return provideCompositeDisposables(module);
  }

  public static ViewPageModule_ProvideCompositeDisposablesFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideCompositeDisposablesFactory(module);
  }

  public static CompositeDisposables provideCompositeDisposables(ViewPageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposables());
  }
}
