/*
 * Supplies a MediaUploadFailedListener from a LoggingMediaUploadFailedListener. get() resolves the
 * implementation from implProvider and delegates to FullPageEditorModule's
 * provideLoggingMediaUploadFailedListener. The static provide method rejects a null result with a
 * NullPointerException. The module and the Provider are stored at construction and never replaced.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.LoggingMediaUploadFailedListener;
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory implements Factory<MediaUploadFailedListener> {
  private final FullPageEditorModule module;

  private final Provider<LoggingMediaUploadFailedListener> implProvider;

  public FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory(
      FullPageEditorModule module, Provider<LoggingMediaUploadFailedListener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaUploadFailedListener get() {
    // No instance is kept between calls: each call resolves implProvider and invokes the module.
    // Holding on to the first result is the only way this class offers to reuse a listener.
    return provideLoggingMediaUploadFailedListener(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory create(
      FullPageEditorModule module, Provider<LoggingMediaUploadFailedListener> implProvider) {
    return new FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory(module, implProvider);
  }

  public static MediaUploadFailedListener provideLoggingMediaUploadFailedListener(
      FullPageEditorModule instance, LoggingMediaUploadFailedListener impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingMediaUploadFailedListener(impl));
  }
}
