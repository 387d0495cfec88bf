/*
 * Dagger factory for FileChunker. create() always returns one shared, stateless factory, and get()
 * and newInstance() each build a new FileChunker with no arguments.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload;

import dagger.internal.Factory;

public final class FileChunker_Factory implements Factory<FileChunker> {
  private static final FileChunker_Factory INSTANCE = new FileChunker_Factory();

  @Override
  public FileChunker get() {
    return new FileChunker();
  }

  public static FileChunker_Factory create() {
    return INSTANCE;
  }

  public static FileChunker newInstance() {
    return new FileChunker();
  }
}
