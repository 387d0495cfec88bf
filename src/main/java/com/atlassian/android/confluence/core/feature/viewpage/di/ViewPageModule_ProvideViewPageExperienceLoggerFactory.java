/*
 * Supplies ViewPageExperienceLogger by taking a DefaultViewPageExperienceLogger from implProvider
 * and running it through the module's provideViewPageExperienceLogger, which returns it under the
 * interface type.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.DefaultViewPageExperienceLogger;
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageExperienceLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideViewPageExperienceLoggerFactory implements Factory<ViewPageExperienceLogger> {
  private final ViewPageModule module;

  private final Provider<DefaultViewPageExperienceLogger> implProvider;

  public ViewPageModule_ProvideViewPageExperienceLoggerFactory(ViewPageModule module,
      Provider<DefaultViewPageExperienceLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewPageExperienceLogger get() {
    // implProvider.get() runs before the module method, so a failure while building the default
    // logger surfaces here, before the module is consulted.
    return provideViewPageExperienceLogger(module, implProvider.get());
  }

  public static ViewPageModule_ProvideViewPageExperienceLoggerFactory create(ViewPageModule module,
      Provider<DefaultViewPageExperienceLogger> implProvider) {
    return new ViewPageModule_ProvideViewPageExperienceLoggerFactory(module, implProvider);
  }

  public static ViewPageExperienceLogger provideViewPageExperienceLogger(ViewPageModule instance,
      DefaultViewPageExperienceLogger impl) {
    // A null from the module triggers a NullPointerException rather than a null logger being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideViewPageExperienceLogger(impl));
  }
}
