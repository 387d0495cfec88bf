/*
 * Resolves the PageTreePageClient binding through PageTreeModule.pageTreePageClient, feeding it an
 * ApolloPageTreePageClient obtained from a provider. get() unwraps that provider and calls the
 * static pageTreePageClient helper, which can also be used directly with a module and
 * implementation already in hand.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.network.ApolloPageTreePageClient;
import com.atlassian.android.confluence.core.feature.tree.network.PageTreePageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTreeModule_PageTreePageClientFactory implements Factory<PageTreePageClient> {
  private final PageTreeModule module;

  private final javax.inject.Provider<ApolloPageTreePageClient> implProvider;

  public PageTreeModule_PageTreePageClientFactory(PageTreeModule module,
      javax.inject.Provider<ApolloPageTreePageClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageTreePageClient get() {
    return pageTreePageClient(module, implProvider.get());
  }

  public static PageTreeModule_PageTreePageClientFactory create(PageTreeModule module,
      javax.inject.Provider<ApolloPageTreePageClient> implProvider) {
    return new PageTreeModule_PageTreePageClientFactory(module, implProvider);
  }

  public static PageTreePageClient pageTreePageClient(PageTreeModule instance,
      ApolloPageTreePageClient impl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // right here.
    return Preconditions.checkNotNullFromProvides(instance.pageTreePageClient(impl));
  }
}
