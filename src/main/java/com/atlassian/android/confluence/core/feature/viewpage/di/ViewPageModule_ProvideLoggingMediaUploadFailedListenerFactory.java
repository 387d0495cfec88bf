/*
 * Supplies a MediaUploadFailedListener by asking ViewPageModule to expose a
 * LoggingMediaUploadFailedListener as that interface type. get() resolves the implementation from
 * its provider and hands it to the static provide method. That method calls the module and rejects
 * a null result, so a null listener never reaches the caller.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory implements Factory<MediaUploadFailedListener> {
  private final ViewPageModule module;

  private final Provider<LoggingMediaUploadFailedListener> implProvider;

  public ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory(ViewPageModule module,
      Provider<LoggingMediaUploadFailedListener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaUploadFailedListener get() {
    // Pulls a value from implProvider on every call. This class keeps no cached result, so any
    // reuse depends on how implProvider and the module are scoped.
    return provideLoggingMediaUploadFailedListener(module, implProvider.get());
  }

  public static ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory create(
      ViewPageModule module, Provider<LoggingMediaUploadFailedListener> implProvider) {
    return new ViewPageModule_ProvideLoggingMediaUploadFailedListenerFactory(module, implProvider);
  }

  public static MediaUploadFailedListener provideLoggingMediaUploadFailedListener(
      ViewPageModule instance, LoggingMediaUploadFailedListener impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingMediaUploadFailedListener(impl));
  }
}
