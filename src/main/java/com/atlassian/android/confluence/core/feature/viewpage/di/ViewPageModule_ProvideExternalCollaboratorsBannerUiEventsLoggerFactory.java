/*
 * Supplies the ExternalCollaboratorsBannerUiEventsLogger binding to Dagger by pairing a
 * ViewPageModule with a provider of the default logger implementation. Each get() call first pulls
 * an implementation from implProvider, then passes it to the module's provide method and returns
 * what the module hands back. Nothing is cached in between. The static helper holds the null
 * check, so wiring code that already has an implementation can use it without building this
 * factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.DefaultExternalCollaboratorsBannerUiEventsLogger;
import com.atlassian.android.confluence.core.feature.tree.space.externalcollaborators.analytics.ExternalCollaboratorsBannerUiEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory implements Factory<ExternalCollaboratorsBannerUiEventsLogger> {
  private final ViewPageModule module;

  private final Provider<DefaultExternalCollaboratorsBannerUiEventsLogger> implProvider;

  public ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory(ViewPageModule module,
      Provider<DefaultExternalCollaboratorsBannerUiEventsLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ExternalCollaboratorsBannerUiEventsLogger get() {
    return provideExternalCollaboratorsBannerUiEventsLogger(module, implProvider.get());
  }

  public static ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory create(
      ViewPageModule module,
      Provider<DefaultExternalCollaboratorsBannerUiEventsLogger> implProvider) {
    return new ViewPageModule_ProvideExternalCollaboratorsBannerUiEventsLoggerFactory(module, implProvider);
  }

  public static ExternalCollaboratorsBannerUiEventsLogger provideExternalCollaboratorsBannerUiEventsLogger(
      ViewPageModule instance, DefaultExternalCollaboratorsBannerUiEventsLogger impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // logger never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalCollaboratorsBannerUiEventsLogger(impl));
  }
}
