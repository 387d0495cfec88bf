/*
 * Produces the PageTreeMinimalStore binding by calling PageTreeModule.provideMinimalPageTreeStore
 * with a TreeProviderAndMinimalTreeStoreFactory. Unlike the implementation-to-interface factories
 * beside it, the module method receives a factory object rather than an implementation, so how the
 * store is built is left to PageTreeModule. get() resolves that factory on each call and returns
 * the module's result after a null check.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.pagetree.data.database.PageTreeMinimalStore;
import com.atlassian.android.confluence.core.feature.tree.pagetree.TreeProviderAndMinimalTreeStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTreeModule_ProvideMinimalPageTreeStoreFactory implements Factory<PageTreeMinimalStore> {
  private final PageTreeModule module;

  private final javax.inject.Provider<TreeProviderAndMinimalTreeStoreFactory> factoryProvider;

  public PageTreeModule_ProvideMinimalPageTreeStoreFactory(PageTreeModule module,
      javax.inject.Provider<TreeProviderAndMinimalTreeStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PageTreeMinimalStore get() {
    return provideMinimalPageTreeStore(module, factoryProvider.get());
  }

  public static PageTreeModule_ProvideMinimalPageTreeStoreFactory create(PageTreeModule module,
      javax.inject.Provider<TreeProviderAndMinimalTreeStoreFactory> factoryProvider) {
    return new PageTreeModule_ProvideMinimalPageTreeStoreFactory(module, factoryProvider);
  }

  public static PageTreeMinimalStore provideMinimalPageTreeStore(PageTreeModule instance,
      TreeProviderAndMinimalTreeStoreFactory factory) {
    // A null store from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMinimalPageTreeStore(factory));
  }
}
