/*
 * Supplies ExoPlayerFullscreenHelper objects to Dagger by resolving a Context and a
 * FullscreenManager on every get call and passing both to the helper's constructor. The
 * constructor only stores the providers, so neither dependency is created until a helper is
 * requested.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExoPlayerFullscreenHelper_Factory implements Factory<ExoPlayerFullscreenHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public ExoPlayerFullscreenHelper_Factory(Provider<Context> contextProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.contextProvider = contextProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public ExoPlayerFullscreenHelper get() {
    // The Context provider is asked first and the FullscreenManager provider second; a failure in
    // either one stops the helper from being built.
    return newInstance(contextProvider.get(), fullscreenManagerProvider.get());
  }

  public static ExoPlayerFullscreenHelper_Factory create(Provider<Context> contextProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new ExoPlayerFullscreenHelper_Factory(contextProvider, fullscreenManagerProvider);
  }

  public static ExoPlayerFullscreenHelper newInstance(Context context, FullscreenManager fullscreenManager) {
    return new ExoPlayerFullscreenHelper(context, fullscreenManager);
  }
}
