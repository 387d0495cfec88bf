/*
 * Produces a PreferenceStore by passing an Android Context, fetched from its provider on each
 * get(), to MediaModule.provideMediaSessionStore.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import android.content.Context;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaSessionStoreFactory implements Factory<PreferenceStore> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_ProvideMediaSessionStoreFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // No store is cached here; each get() makes the module call again.
    return provideMediaSessionStore(module, contextProvider.get());
  }

  public static MediaModule_ProvideMediaSessionStoreFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideMediaSessionStoreFactory(module, contextProvider);
  }

  public static PreferenceStore provideMediaSessionStore(MediaModule instance, Context context) {
    // The module method receives whatever Context the provider yields. A null result fails here
    // with NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionStore(context));
  }
}
