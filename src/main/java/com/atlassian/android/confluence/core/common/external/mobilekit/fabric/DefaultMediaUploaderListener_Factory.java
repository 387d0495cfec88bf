/*
 * Supplies DefaultMediaUploaderListener objects to Dagger, handing each one the set of
 * MediaUploadFailedListener instances resolved from a Provider when get() is called.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DefaultMediaUploaderListener_Factory implements Factory<DefaultMediaUploaderListener> {
  /**
   * Holds a Provider of the whole set, so its members are gathered when get() runs; an empty set
   * is passed through unchanged.
   */
  private final Provider<Set<MediaUploadFailedListener>> uploadFailedListenersProvider;

  public DefaultMediaUploaderListener_Factory(
      Provider<Set<MediaUploadFailedListener>> uploadFailedListenersProvider) {
    this.uploadFailedListenersProvider = uploadFailedListenersProvider;
  }

  @Override
  public DefaultMediaUploaderListener get() {
    // Builds a new listener on every call with the set resolved at that moment.
    return newInstance(uploadFailedListenersProvider.get());
  }

  public static DefaultMediaUploaderListener_Factory create(
      Provider<Set<MediaUploadFailedListener>> uploadFailedListenersProvider) {
    return new DefaultMediaUploaderListener_Factory(uploadFailedListenersProvider);
  }

  public static DefaultMediaUploaderListener newInstance(
      Set<MediaUploadFailedListener> uploadFailedListeners) {
    return new DefaultMediaUploaderListener(uploadFailedListeners);
  }
}
