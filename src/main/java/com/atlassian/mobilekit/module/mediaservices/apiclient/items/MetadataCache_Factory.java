/*
 * Supplies MetadataCache objects to Dagger: each get call takes a Context from the stored provider
 * and hands it to newInstance, which constructs a new MetadataCache every time.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataCache_Factory implements Factory<MetadataCache> {
  private final Provider<Context> contextProvider;

  public MetadataCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetadataCache get() {
    return newInstance(contextProvider.get());
  }

  public static MetadataCache_Factory create(Provider<Context> contextProvider) {
    return new MetadataCache_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already available, without going through a provider.
   */
  public static MetadataCache newInstance(Context context) {
    return new MetadataCache(context);
  }
}
