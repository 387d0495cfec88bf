/*
 * Supplies an ApolloHttpCache by resolving a cache directory File and passing it to
 * ApolloModule.provideApolloHttpCache. This is the same cache type that the ApolloClient factory
 * takes as a dependency.
 */
package com.atlassian.android.confluence.core.common.apollo.di;

import com.apollographql.apollo.cache.http.ApolloHttpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApolloModule_ProvideApolloHttpCacheFactory implements Factory<ApolloHttpCache> {
  private final ApolloModule module;

  private final Provider<File> cacheDirProvider;

  public ApolloModule_ProvideApolloHttpCacheFactory(ApolloModule module,
      Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public ApolloHttpCache get() {
    return provideApolloHttpCache(module, cacheDirProvider.get());
  }

  public static ApolloModule_ProvideApolloHttpCacheFactory create(ApolloModule module,
      Provider<File> cacheDirProvider) {
    return new ApolloModule_ProvideApolloHttpCacheFactory(module, cacheDirProvider);
  }

  public static ApolloHttpCache provideApolloHttpCache(ApolloModule instance, File cacheDir) {
    // A null cache from the module is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloHttpCache(cacheDir));
  }
}
