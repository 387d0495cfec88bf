/*
 * Supplies the tree saved-state manager to the Dagger graph. It has no dependencies of its own and
 * delegates entirely to the module's provedTreeSavedStateManager method.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.feature.tree.state.TreeSavedStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreeModule_ProvedTreeSavedStateManagerFactory implements Factory<TreeSavedStateManager> {
  private final TreeModule module;

  public TreeModule_ProvedTreeSavedStateManagerFactory(TreeModule module) {
    this.module = module;
  }

  @Override
  public TreeSavedStateManager get() {
    return provedTreeSavedStateManager(module);
  }

  public static TreeModule_ProvedTreeSavedStateManagerFactory create(TreeModule module) {
    return new TreeModule_ProvedTreeSavedStateManagerFactory(module);
  }

  public static TreeSavedStateManager provedTreeSavedStateManager(TreeModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provedTreeSavedStateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
