/*
 * Binds the TreeProviderAndMinimalTreeStoreFactory interface to whatever PageTreeModule returns
 * when given a DefaultTreeProviderAndMinimalTreeStoreFactory. That interface is the same type
 * PageTreeModule_ProvideMinimalPageTreeStoreFactory consumes to build the PageTreeMinimalStore, so
 * this binding comes one step earlier in that chain. get() resolves the default implementation on
 * each call, and the static helper runs the module method and null-checks its result.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.pagetree.DefaultTreeProviderAndMinimalTreeStoreFactory;
import com.atlassian.android.confluence.core.feature.tree.pagetree.TreeProviderAndMinimalTreeStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTreeModule_ProvideTreeProviderAndMinimalStoreFactoryFactory implements Factory<TreeProviderAndMinimalTreeStoreFactory> {
  private final PageTreeModule module;

  private final javax.inject.Provider<DefaultTreeProviderAndMinimalTreeStoreFactory> implProvider;

  public PageTreeModule_ProvideTreeProviderAndMinimalStoreFactoryFactory(PageTreeModule module,
      javax.inject.Provider<DefaultTreeProviderAndMinimalTreeStoreFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TreeProviderAndMinimalTreeStoreFactory get() {
    return provideTreeProviderAndMinimalStoreFactory(module, implProvider.get());
  }

  public static PageTreeModule_ProvideTreeProviderAndMinimalStoreFactoryFactory create(
      PageTreeModule module,
      javax.inject.Provider<DefaultTreeProviderAndMinimalTreeStoreFactory> implProvider) {
    return new PageTreeModule_ProvideTreeProviderAndMinimalStoreFactoryFactory(module, implProvider);
  }

  public static TreeProviderAndMinimalTreeStoreFactory provideTreeProviderAndMinimalStoreFactory(
      PageTreeModule instance, DefaultTreeProviderAndMinimalTreeStoreFactory impl) {
    // A null from provideTreeProviderAndMinimalStoreFactory causes a NullPointerException here
    // rather than handing null on to whatever needs the store factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTreeProviderAndMinimalStoreFactory(impl));
  }
}
