/*
 * Supplies TreeDataRenderStateStore instances through a Dagger factory that takes no dependencies.
 * A single shared factory object serves every caller, while each get call still constructs a new
 * store.
 */
package com.atlassian.android.confluence.core.feature.tree;

import dagger.internal.Factory;

public final class TreeDataRenderStateStore_Factory
        implements Factory<TreeDataRenderStateStore> {
  private static final TreeDataRenderStateStore_Factory INSTANCE = new TreeDataRenderStateStore_Factory();

  @Override
  public TreeDataRenderStateStore get() {
    return newInstance();
  }

  public static TreeDataRenderStateStore_Factory create() {
    return INSTANCE;
  }

  public static TreeDataRenderStateStore newInstance() {
    return new TreeDataRenderStateStore();
  }
}
