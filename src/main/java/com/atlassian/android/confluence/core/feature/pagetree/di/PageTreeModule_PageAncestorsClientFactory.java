/*
 * Supplies the PageAncestorsClient binding by handing an ApolloPageAncestorsClient to
 * PageTreeModule.pageAncestorsClient and returning whatever that module method gives back. The
 * factory keeps the module instance and the implementation provider; get() resolves the
 * implementation and goes through the static helper, which rejects a null result.
 */
package com.atlassian.android.confluence.core.feature.pagetree.di;

import com.atlassian.android.confluence.core.feature.tree.network.ApolloPageAncestorsClient;
import com.atlassian.android.confluence.core.feature.tree.network.PageAncestorsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTreeModule_PageAncestorsClientFactory implements Factory<PageAncestorsClient> {
  private final PageTreeModule module;

  private final javax.inject.Provider<ApolloPageAncestorsClient> implProvider;

  public PageTreeModule_PageAncestorsClientFactory(PageTreeModule module,
      javax.inject.Provider<ApolloPageAncestorsClient> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageAncestorsClient get() {
    return pageAncestorsClient(module, implProvider.get());
  }

  public static PageTreeModule_PageAncestorsClientFactory create(PageTreeModule module,
      javax.inject.Provider<ApolloPageAncestorsClient> implProvider) {
    return new PageTreeModule_PageAncestorsClientFactory(module, implProvider);
  }

  public static PageAncestorsClient pageAncestorsClient(PageTreeModule instance,
      ApolloPageAncestorsClient impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.pageAncestorsClient(impl));
  }
}
