/*
 * Supplies a TableBodyStore by delegating to ViewPageModule.provideTableBodyStore, which needs no
 * other dependencies.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPageModule_ProvideTableBodyStoreFactory implements Factory<TableBodyStore> {
  private final ViewPageModule module;

  public ViewPageModule_ProvideTableBodyStoreFactory(ViewPageModule module) {
    this.module = module;
  }

  @Override
  public TableBodyStore get() {
    // Each get call invokes the module method again; this factory caches nothing.
    return provideTableBodyStore(module);
  }

  public static ViewPageModule_ProvideTableBodyStoreFactory create(ViewPageModule module) {
    return new ViewPageModule_ProvideTableBodyStoreFactory(module);
  }

  public static TableBodyStore provideTableBodyStore(ViewPageModule instance) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTableBodyStore());
  }
}
