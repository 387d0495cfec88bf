/*
 * Maps the mobilekit editor's MediaUploaderListener interface onto the app's
 * DefaultMediaUploaderListener by passing it through FullPageEditorModule's
 * provideMediaUploaderListener. get() resolves the implementation lazily from implProvider. The
 * static provide method, shared by get() and by direct callers, throws a NullPointerException if
 * the module returns null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPageEditorModule_ProvideMediaUploaderListenerFactory implements Factory<MediaUploaderListener> {
  private final FullPageEditorModule module;

  /**
   * Resolved on every get() and never at construction, so the listener is only created when
   * something asks for a MediaUploaderListener.
   */
  private final Provider<DefaultMediaUploaderListener> implProvider;

  public FullPageEditorModule_ProvideMediaUploaderListenerFactory(FullPageEditorModule module,
      Provider<DefaultMediaUploaderListener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaUploaderListener get() {
    return provideMediaUploaderListener(module, implProvider.get());
  }

  public static FullPageEditorModule_ProvideMediaUploaderListenerFactory create(
      FullPageEditorModule module, Provider<DefaultMediaUploaderListener> implProvider) {
    return new FullPageEditorModule_ProvideMediaUploaderListenerFactory(module, implProvider);
  }

  public static MediaUploaderListener provideMediaUploaderListener(FullPageEditorModule instance,
      DefaultMediaUploaderListener impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaUploaderListener(impl));
  }
}
