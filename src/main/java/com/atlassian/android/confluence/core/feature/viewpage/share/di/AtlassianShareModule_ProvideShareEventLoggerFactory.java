/*
 * Binds the ShareEventLogger interface by having AtlassianShareModule.provideShareEventLogger
 * accept a DefaultShareEventLogger and return it under that interface. get pulls an implementation
 * from implProvider and passes it, together with the module, to the static
 * provideShareEventLogger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.DefaultShareEventLogger;
import com.atlassian.android.confluence.core.feature.viewpage.share.analytics.ShareEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianShareModule_ProvideShareEventLoggerFactory
    implements Factory<ShareEventLogger> {
  private final AtlassianShareModule module;

  private final Provider<DefaultShareEventLogger> implProvider;

  public AtlassianShareModule_ProvideShareEventLoggerFactory(AtlassianShareModule module,
      Provider<DefaultShareEventLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShareEventLogger get() {
    return provideShareEventLogger(module, implProvider.get());
  }

  public static AtlassianShareModule_ProvideShareEventLoggerFactory create(
      AtlassianShareModule module, Provider<DefaultShareEventLogger> implProvider) {
    return new AtlassianShareModule_ProvideShareEventLoggerFactory(module, implProvider);
  }

  public static ShareEventLogger provideShareEventLogger(AtlassianShareModule instance,
      DefaultShareEventLogger impl) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideShareEventLogger(impl));
  }
}
