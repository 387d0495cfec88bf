/*
 * Builds DefaultAuthWebRequestInterceptor objects from four providers: an OkHttp client, a web
 * resource loader, an unsupported-request logger and an Android Context. The providers are held
 * from construction and read only in get, which passes their values to newInstance in constructor
 * order.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui;

import android.content.Context;

import com.atlassian.android.confluence.core.common.ui.page.WebResourceLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultAuthWebRequestInterceptor_Factory implements Factory<DefaultAuthWebRequestInterceptor> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<WebResourceLoader> webResourceLoaderProvider;

  private final Provider<UnsupportedWebViewRequestLogger> loggerProvider;

  /**
   * Which Context is supplied is decided by the binding behind this provider, not here.
   */
  private final Provider<Context> contextProvider;

  public DefaultAuthWebRequestInterceptor_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<WebResourceLoader> webResourceLoaderProvider,
      Provider<UnsupportedWebViewRequestLogger> loggerProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.webResourceLoaderProvider = webResourceLoaderProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultAuthWebRequestInterceptor get() {
    // Four provider reads per call and a new interceptor each time; the argument order must track
    // the constructor, and since no two parameters share a type a mismatch fails to compile.
    return newInstance(okHttpClientProvider.get(), webResourceLoaderProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static DefaultAuthWebRequestInterceptor_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<WebResourceLoader> webResourceLoaderProvider,
      Provider<UnsupportedWebViewRequestLogger> loggerProvider,
      Provider<Context> contextProvider) {
    return new DefaultAuthWebRequestInterceptor_Factory(okHttpClientProvider, webResourceLoaderProvider, loggerProvider, contextProvider);
  }

  public static DefaultAuthWebRequestInterceptor newInstance(OkHttpClient okHttpClient,
      WebResourceLoader webResourceLoader, UnsupportedWebViewRequestLogger logger, Context context) {
    return new DefaultAuthWebRequestInterceptor(okHttpClient, webResourceLoader, logger, context);
  }
}
