/*
 * Binds DefaultMediaUploaderListener as the MediaUploaderListener interface. get() pulls the
 * concrete listener from implProvider and passes it through
 * ViewPageModule.provideMediaUploaderListener. The result is null-checked before it is returned.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultMediaUploaderListener;
import com.atlassian.mobilekit.module.editor.media.MediaUploaderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMediaUploaderListenerFactory implements Factory<MediaUploaderListener> {
  private final ViewPageModule module;

  private final Provider<DefaultMediaUploaderListener> implProvider;

  public ViewPageModule_ProvideMediaUploaderListenerFactory(ViewPageModule module,
      Provider<DefaultMediaUploaderListener> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MediaUploaderListener get() {
    // No caching happens here; every call queries implProvider and the module again.
    return provideMediaUploaderListener(module, implProvider.get());
  }

  public static ViewPageModule_ProvideMediaUploaderListenerFactory create(ViewPageModule module,
      Provider<DefaultMediaUploaderListener> implProvider) {
    return new ViewPageModule_ProvideMediaUploaderListenerFactory(module, implProvider);
  }

  public static MediaUploaderListener provideMediaUploaderListener(ViewPageModule instance,
      DefaultMediaUploaderListener impl) {
    // checkNotNullFromProvides raises a NullPointerException when the module yields null instead
    // of a listener.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaUploaderListener(impl));
  }
}
