/*
 * Dagger factory for MetadataLoaderFactory. get() does not call the MetadataService provider; it
 * gives the provider itself to a new MetadataLoaderFactory, which decides when to ask it for a
 * service.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataLoaderFactory_Factory implements Factory<MetadataLoaderFactory> {
  private final Provider<MetadataService> metadataServiceProvider;

  public MetadataLoaderFactory_Factory(Provider<MetadataService> metadataServiceProvider) {
    this.metadataServiceProvider = metadataServiceProvider;
  }

  @Override
  public MetadataLoaderFactory get() {
    // Passing the provider, not provider.get(), leaves resolution of the service to the created
    // object.
    return newInstance(metadataServiceProvider);
  }

  public static MetadataLoaderFactory_Factory create(
      Provider<MetadataService> metadataServiceProvider) {
    return new MetadataLoaderFactory_Factory(metadataServiceProvider);
  }

  public static MetadataLoaderFactory newInstance(Provider<MetadataService> metadataServiceProvider) {
    return new MetadataLoaderFactory(metadataServiceProvider);
  }
}
