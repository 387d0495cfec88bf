/*
 * Supplies a QueuedAndroidNavController that the module builds from a kotlinx CoroutineScope.
 * get() resolves the scope through its provider, then delegates to the static
 * provideQueuedAndroidNavController, which calls the module and rejects a null result. Other
 * wiring code uses create to build this factory from the module and the scope provider.
 */
package com.atlassian.android.confluence.core.feature.tree.di;

import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TreeInternalModule_ProvideQueuedAndroidNavControllerFactory implements Factory<QueuedAndroidNavController> {
  private final TreeInternalModule module;

  private final Provider<CoroutineScope> scopeProvider;

  public TreeInternalModule_ProvideQueuedAndroidNavControllerFactory(TreeInternalModule module,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QueuedAndroidNavController get() {
    // The scope comes from the provider on each call; which scope instance that is, and whether it
    // is shared, is decided by the provider's binding.
    return provideQueuedAndroidNavController(module, scopeProvider.get());
  }

  public static TreeInternalModule_ProvideQueuedAndroidNavControllerFactory create(
      TreeInternalModule module, Provider<CoroutineScope> scopeProvider) {
    return new TreeInternalModule_ProvideQueuedAndroidNavControllerFactory(module, scopeProvider);
  }

  public static QueuedAndroidNavController provideQueuedAndroidNavController(
      TreeInternalModule instance, CoroutineScope scope) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQueuedAndroidNavController(scope));
  }
}
