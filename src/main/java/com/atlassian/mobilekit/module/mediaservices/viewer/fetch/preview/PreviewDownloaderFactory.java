package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import javax.inject.Provider;

/**
 * Hands out a new PreviewDownloader on each create() call. It holds providers rather than values,
 * so dependencies are fetched when create() runs, not when this object is built.
 */
public final class PreviewDownloaderFactory {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<BinaryService> binaryServiceProvider;

  public PreviewDownloaderFactory(Provider<ImageService> imageServiceProvider, Provider<BinaryService> binaryServiceProvider) {
    this.imageServiceProvider = checkNotNull(imageServiceProvider, 1);
    this.binaryServiceProvider = checkNotNull(binaryServiceProvider, 2);
  }

  public PreviewDownloader create() {
    return new PreviewDownloader(checkNotNull(imageServiceProvider.get(), 1), checkNotNull(binaryServiceProvider.get(), 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
