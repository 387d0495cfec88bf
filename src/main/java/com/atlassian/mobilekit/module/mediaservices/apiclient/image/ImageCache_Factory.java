/*
 * Supplies ImageCache objects to Dagger: each get call pulls a Context from the held provider and
 * passes it to newInstance, so every call creates a fresh ImageCache.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCache_Factory implements Factory<ImageCache> {
  private final Provider<Context> contextProvider;

  public ImageCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCache get() {
    return newInstance(contextProvider.get());
  }

  public static ImageCache_Factory create(Provider<Context> contextProvider) {
    return new ImageCache_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, skipping the provider.
   */
  public static ImageCache newInstance(Context context) {
    return new ImageCache(context);
  }
}
