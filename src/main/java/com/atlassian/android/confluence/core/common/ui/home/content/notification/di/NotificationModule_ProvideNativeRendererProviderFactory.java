/*
 * Binds the NativeRendererProvider interface to DefaultNativeRendererProvider by passing an
 * implementation built by Dagger through NotificationModule's provideNativeRendererProvider.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultNativeRendererProvider;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideNativeRendererProviderFactory implements Factory<NativeRendererProvider> {
  private final NotificationModule module;

  /**
   * Supplies the concrete implementation; it is resolved on every get call before the module sees
   * it.
   */
  private final Provider<DefaultNativeRendererProvider> implProvider;

  public NotificationModule_ProvideNativeRendererProviderFactory(NotificationModule module,
      Provider<DefaultNativeRendererProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NativeRendererProvider get() {
    // The implementation is built first, so any failure while constructing it happens before the
    // module method runs.
    return provideNativeRendererProvider(module, implProvider.get());
  }

  public static NotificationModule_ProvideNativeRendererProviderFactory create(
      NotificationModule module,
      Provider<DefaultNativeRendererProvider> implProvider) {
    return new NotificationModule_ProvideNativeRendererProviderFactory(module, implProvider);
  }

  public static NativeRendererProvider provideNativeRendererProvider(NotificationModule instance,
      DefaultNativeRendererProvider impl) {
    // The module method receives the concrete implementation, and its return value, typed as the
    // interface, is null-checked; a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeRendererProvider(impl));
  }
}
