/*
 * Obtains the ViewTableDelegate from ViewTableModule, its only input. get defers to the static
 * provideViewTabDelegate, so the delegate is whatever the module returns, null-checked before use.
 * Each call reaches the module again.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewTableModule_ProvideViewTabDelegateFactory implements Factory<ViewTableDelegate> {
  private final ViewTableModule module;

  public ViewTableModule_ProvideViewTabDelegateFactory(ViewTableModule module) {
    this.module = module;
  }

  @Override
  public ViewTableDelegate get() {
    return provideViewTabDelegate(module);
  }

  public static ViewTableModule_ProvideViewTabDelegateFactory create(ViewTableModule module) {
    return new ViewTableModule_ProvideViewTabDelegateFactory(module);
  }

  public static ViewTableDelegate provideViewTabDelegate(ViewTableModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewTabDelegate());
  }
}
