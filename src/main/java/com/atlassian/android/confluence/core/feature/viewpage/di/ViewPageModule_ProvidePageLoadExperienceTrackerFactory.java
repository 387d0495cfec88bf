/*
 * Exposes PageLoadExperienceTracker to Dagger, built by ViewPageModule from a
 * DefaultPageLoadExperienceTracker that implProvider yields. get() asks implProvider for the
 * implementation, gives it to the module and returns the module's answer after a null check. Any
 * caching of the tracker therefore depends on implProvider rather than on this class.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.page_load.DefaultPageLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadExperienceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvidePageLoadExperienceTrackerFactory implements Factory<PageLoadExperienceTracker> {
  /**
   * Held only to call its provide method; it is never replaced after construction.
   */
  private final ViewPageModule module;

  private final Provider<DefaultPageLoadExperienceTracker> implProvider;

  public ViewPageModule_ProvidePageLoadExperienceTrackerFactory(ViewPageModule module,
      Provider<DefaultPageLoadExperienceTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PageLoadExperienceTracker get() {
    return providePageLoadExperienceTracker(module, implProvider.get());
  }

  public static ViewPageModule_ProvidePageLoadExperienceTrackerFactory create(ViewPageModule module,
      Provider<DefaultPageLoadExperienceTracker> implProvider) {
    return new ViewPageModule_ProvidePageLoadExperienceTrackerFactory(module, implProvider);
  }

  public static PageLoadExperienceTracker providePageLoadExperienceTracker(ViewPageModule instance,
      DefaultPageLoadExperienceTracker impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providePageLoadExperienceTracker(impl));
  }
}
