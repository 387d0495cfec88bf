/*
 * Supplies TableLinkStore values directly from ViewTableModule, which needs no other dependency.
 * Each get calls provideTableLinkStore again, so the module method alone decides whether one store
 * is shared or a new one is made. A null result throws.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di;

import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLinkStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewTableModule_ProvideTableLinkStoreFactory implements Factory<TableLinkStore> {
  private final ViewTableModule module;

  public ViewTableModule_ProvideTableLinkStoreFactory(ViewTableModule module) {
    this.module = module;
  }

  @Override
  public TableLinkStore get() {
    return provideTableLinkStore(module);
  }

  public static ViewTableModule_ProvideTableLinkStoreFactory create(ViewTableModule module) {
    return new ViewTableModule_ProvideTableLinkStoreFactory(module);
  }

  public static TableLinkStore provideTableLinkStore(ViewTableModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTableLinkStore());
  }
}
