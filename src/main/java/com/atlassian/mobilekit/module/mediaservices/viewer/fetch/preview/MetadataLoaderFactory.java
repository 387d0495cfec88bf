package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import javax.inject.Provider;

/**
 * Hands out a new MetadataLoader on each create() call. It holds providers rather than values,
 * so dependencies are fetched when create() runs, not when this object is built.
 */
public final class MetadataLoaderFactory {
  private final Provider<MetadataService> metadataServiceProvider;

  public MetadataLoaderFactory(Provider<MetadataService> metadataServiceProvider) {
    this.metadataServiceProvider = checkNotNull(metadataServiceProvider, 1);
  }

  public MetadataLoader create() {
    return new MetadataLoader(checkNotNull(metadataServiceProvider.get(), 1));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
