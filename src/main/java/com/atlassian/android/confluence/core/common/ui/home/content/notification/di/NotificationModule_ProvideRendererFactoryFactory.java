/*
 * Binds RendererFactory to DefaultRendererFactory by passing an implementation built by Dagger
 * through NotificationModule's provideRendererFactory.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultRendererFactory;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.RendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideRendererFactoryFactory implements Factory<RendererFactory> {
  private final NotificationModule module;

  /**
   * Supplies the concrete DefaultRendererFactory, which is built before the module method runs.
   */
  private final Provider<DefaultRendererFactory> implProvider;

  public NotificationModule_ProvideRendererFactoryFactory(NotificationModule module,
      Provider<DefaultRendererFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RendererFactory get() {
    // The module method decides what is returned for the interface; this factory only forwards to
    // it.
    return provideRendererFactory(module, implProvider.get());
  }

  public static NotificationModule_ProvideRendererFactoryFactory create(NotificationModule module,
      Provider<DefaultRendererFactory> implProvider) {
    return new NotificationModule_ProvideRendererFactoryFactory(module, implProvider);
  }

  public static RendererFactory provideRendererFactory(NotificationModule instance,
      DefaultRendererFactory impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // RendererFactory injection target receives null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideRendererFactory(impl));
  }
}
