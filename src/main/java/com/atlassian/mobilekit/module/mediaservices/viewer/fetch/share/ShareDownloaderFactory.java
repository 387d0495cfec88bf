package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import javax.inject.Provider;

/**
 * Hands out a new ShareDownloader on each create() call. It holds providers rather than values,
 * so dependencies are fetched when create() runs, not when this object is built.
 */
public final class ShareDownloaderFactory {
  private final Provider<BinaryService> binaryServiceProvider;

  public ShareDownloaderFactory(Provider<BinaryService> binaryServiceProvider) {
    this.binaryServiceProvider = checkNotNull(binaryServiceProvider, 1);
  }

  public ShareDownloader create() {
    return new ShareDownloader(checkNotNull(binaryServiceProvider.get(), 1));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
