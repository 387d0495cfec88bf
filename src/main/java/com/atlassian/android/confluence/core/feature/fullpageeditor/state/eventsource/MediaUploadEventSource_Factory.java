/*
 * Builds MediaUploadEventSource objects for Dagger; with no dependencies, one shared factory
 * serves every caller.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource;

import dagger.internal.Factory;

public final class MediaUploadEventSource_Factory implements Factory<MediaUploadEventSource> {
  @Override
  public MediaUploadEventSource get() {
    return newInstance();
  }

  public static MediaUploadEventSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaUploadEventSource newInstance() {
    return new MediaUploadEventSource();
  }

  /**
   * The holder class is initialised only when create() first touches it, so the JVM creates the
   * single factory lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final MediaUploadEventSource_Factory INSTANCE = new MediaUploadEventSource_Factory();
  }
}
