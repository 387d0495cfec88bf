/*
 * Supplies a MultilevelPageTreeProvider by asking providerProvider for a
 * DefaultMultilevelPageTreeProvider and passing it through the module's
 * provideMultilevelPageTreeProvider method. The instance get path and the static
 * provideMultilevelPageTreeProvider path make the same null-checked call. The static one takes a
 * dependency already resolved instead of a Provider.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultMultilevelPageTreeProvider;
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory implements Factory<MultilevelPageTreeProvider> {
  /**
   * Module whose method does the actual mapping from the concrete provider to the interface; held
   * for the factory's lifetime.
   */
  private final InternalMultilevelTreeModule module;

  private final Provider<DefaultMultilevelPageTreeProvider> providerProvider;

  public InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory(
      InternalMultilevelTreeModule module,
      Provider<DefaultMultilevelPageTreeProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MultilevelPageTreeProvider get() {
    // Resolves the dependency on every call and caches nothing, so any sharing comes from
    // providerProvider's own binding; a null result from the module makes checkNotNullFromProvides
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMultilevelPageTreeProvider(providerProvider.get()));
  }

  public static InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory create(
      InternalMultilevelTreeModule module,
      Provider<DefaultMultilevelPageTreeProvider> providerProvider) {
    return new InternalMultilevelTreeModule_ProvideMultilevelPageTreeProviderFactory(module, providerProvider);
  }

  public static MultilevelPageTreeProvider provideMultilevelPageTreeProvider(
      InternalMultilevelTreeModule instance, DefaultMultilevelPageTreeProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultilevelPageTreeProvider(provider));
  }
}
