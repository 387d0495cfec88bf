/*
 * Supplies a MediaUploadFailedListener built from a MediaUploadEventSource. get() resolves the
 * event source from implProvider and hands it to FullPageEditorModule's
 * provideLoggingMediaUploadEventSource, whose return is checked for null before it is handed out.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaUploadFailedListener;
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.eventsource.MediaUploadEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The result type is the same MediaUploadFailedListener that
 * FullPageEditorModule_ProvideLoggingMediaUploadFailedListenerFactory produces. The two factories
 * differ only in the input they pass to the module.
 */
public final class FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory implements Factory<MediaUploadFailedListener> {
  private final FullPageEditorModule module;

  private final Provider<MediaUploadEventSource> implProvider;

  public FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory(
      FullPageEditorModule module, Provider<MediaUploadEventSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaUploadFailedListener get() {
    return provideLoggingMediaUploadEventSource(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory create(
      FullPageEditorModule module, Provider<MediaUploadEventSource> implProvider) {
    return new FullPageEditorModule_ProvideLoggingMediaUploadEventSourceFactory(module, implProvider);
  }

  public static MediaUploadFailedListener provideLoggingMediaUploadEventSource(
      FullPageEditorModule instance, MediaUploadEventSource impl) {
    // A null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingMediaUploadEventSource(impl));
  }
}
