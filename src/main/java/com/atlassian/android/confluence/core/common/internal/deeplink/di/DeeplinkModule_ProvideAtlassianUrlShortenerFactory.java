/*
 * Wraps DeeplinkModule.provideAtlassianUrlShortener in a Factory so Dagger can obtain an
 * AtlassianURLShortener. get() resolves the OkHttpClient provider and passes the client, together
 * with the module instance, to the static provideAtlassianUrlShortener. That method calls the
 * module method and rejects a null result.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di;

import com.atlassian.android.urlshortener.AtlassianURLShortener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule.
 *
 * @see Factory
 * @see DeeplinkModule#provideAtlassianUrlShortener(OkHttpClient)
 */
public final class DeeplinkModule_ProvideAtlassianUrlShortenerFactory implements Factory<AtlassianURLShortener> {
  private final DeeplinkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DeeplinkModule_ProvideAtlassianUrlShortenerFactory(DeeplinkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AtlassianURLShortener get() {
    // A client is taken from the provider on every call, so the same client is reused only if the
    // provider returns the same one.
    return provideAtlassianUrlShortener(module, okHttpClientProvider.get());
  }

  public static DeeplinkModule_ProvideAtlassianUrlShortenerFactory create(DeeplinkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DeeplinkModule_ProvideAtlassianUrlShortenerFactory(module, okHttpClientProvider);
  }

  public static AtlassianURLShortener provideAtlassianUrlShortener(DeeplinkModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, because the binding is not declared @Nullable; a non-null shortener is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.provideAtlassianUrlShortener(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
