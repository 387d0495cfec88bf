/*
 * Supplies LoadProfileAndSiteImageEffectHandler objects by keeping providers for an Android
 * Context and an ImageLoader, resolving both each time get() runs and passing them to
 * newInstance(), which calls the handler's constructor.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect;

import android.content.Context;

import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadProfileAndSiteImageEffectHandler_Factory implements Factory<LoadProfileAndSiteImageEffectHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public LoadProfileAndSiteImageEffectHandler_Factory(Provider<Context> contextProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LoadProfileAndSiteImageEffectHandler get() {
    // Each call resolves the Context first and the ImageLoader second, then returns a new handler.
    return newInstance(contextProvider.get(), imageLoaderProvider.get());
  }

  public static LoadProfileAndSiteImageEffectHandler_Factory create(
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new LoadProfileAndSiteImageEffectHandler_Factory(contextProvider, imageLoaderProvider);
  }

  public static LoadProfileAndSiteImageEffectHandler newInstance(Context context,
      ImageLoader imageLoader) {
    return new LoadProfileAndSiteImageEffectHandler(context, imageLoader);
  }
}
