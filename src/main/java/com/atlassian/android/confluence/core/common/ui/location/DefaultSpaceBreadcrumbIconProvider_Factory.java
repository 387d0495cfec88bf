/*
 * Supplies DefaultSpaceBreadcrumbIconProvider objects through Dagger from a coroutine dispatcher,
 * an image loader and an Android Context. The three providers are held from construction. get
 * resolves them and forwards the values to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import android.content.Context;

import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultSpaceBreadcrumbIconProvider_Factory implements Factory<DefaultSpaceBreadcrumbIconProvider> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  public DefaultSpaceBreadcrumbIconProvider_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSpaceBreadcrumbIconProvider get() {
    // Providers are resolved left to right in constructor order: dispatcher, image loader, then
    // context. Each get call resolves all three again and builds a new object.
    return newInstance(ioDispatcherProvider.get(), imageLoaderProvider.get(), contextProvider.get());
  }

  public static DefaultSpaceBreadcrumbIconProvider_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Context> contextProvider) {
    return new DefaultSpaceBreadcrumbIconProvider_Factory(ioDispatcherProvider, imageLoaderProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds the three values build the provider without going through a
   * factory or any Provider.
   */
  public static DefaultSpaceBreadcrumbIconProvider newInstance(CoroutineDispatcher ioDispatcher,
      ImageLoader imageLoader, Context context) {
    return new DefaultSpaceBreadcrumbIconProvider(ioDispatcher, imageLoader, context);
  }
}
