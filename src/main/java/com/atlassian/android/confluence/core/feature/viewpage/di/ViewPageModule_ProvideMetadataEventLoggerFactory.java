/*
 * Makes PageMetadataEventLogger injectable by passing a DefaultPageMetadataEventLogger, fetched
 * from implProvider, through ViewPageModule's provide method. Module and provider are fixed at
 * construction, and every get() repeats the same lookup-then-provide sequence without storing its
 * result.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.DefaultPageMetadataEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics.PageMetadataEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMetadataEventLoggerFactory implements Factory<PageMetadataEventLogger> {
  private final ViewPageModule module;

  /**
   * Supplies the concrete logger that is fed into the module on each get().
   */
  private final Provider<DefaultPageMetadataEventLogger> implProvider;

  public ViewPageModule_ProvideMetadataEventLoggerFactory(ViewPageModule module,
      Provider<DefaultPageMetadataEventLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageMetadataEventLogger get() {
    return provideMetadataEventLogger(module, implProvider.get());
  }

  public static ViewPageModule_ProvideMetadataEventLoggerFactory create(ViewPageModule module,
      Provider<DefaultPageMetadataEventLogger> implProvider) {
    return new ViewPageModule_ProvideMetadataEventLoggerFactory(module, implProvider);
  }

  /**
   * Static so it can be called with an already resolved logger; it throws NullPointerException if
   * the module returns null.
   */
  public static PageMetadataEventLogger provideMetadataEventLogger(ViewPageModule instance,
      DefaultPageMetadataEventLogger impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataEventLogger(impl));
  }
}
