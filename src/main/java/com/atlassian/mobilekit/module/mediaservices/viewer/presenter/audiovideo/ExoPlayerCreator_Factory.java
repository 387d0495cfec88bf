/*
 * Supplies ExoPlayerCreator objects to Dagger; each one is built around the Context that the
 * provider returns at the moment get is called.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExoPlayerCreator_Factory implements Factory<ExoPlayerCreator> {
  private final Provider<Context> contextProvider;

  // There is no null check here, so a null provider only fails when get dereferences it.
  public ExoPlayerCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerCreator get() {
    return newInstance(contextProvider.get());
  }

  public static ExoPlayerCreator_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerCreator_Factory(contextProvider);
  }

  // Lets a caller build a creator directly from a Context, without going through a provider.
  public static ExoPlayerCreator newInstance(Context context) {
    return new ExoPlayerCreator(context);
  }
}
