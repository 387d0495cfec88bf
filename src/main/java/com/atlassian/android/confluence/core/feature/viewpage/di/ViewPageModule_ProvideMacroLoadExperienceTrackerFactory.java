/*
 * Provides MacroLoadExperienceTracker to Dagger by routing a DefaultMacroLoadExperienceTracker
 * from implProvider through ViewPageModule. In get(), the dependency is resolved before the module
 * is called, so a failure inside implProvider surfaces before the module is touched. The public
 * static create and provide methods let wiring code build the factory, or invoke the module
 * directly, without an instance of this class.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.DefaultMacroLoadExperienceTracker;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker.MacroLoadExperienceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPageModule_ProvideMacroLoadExperienceTrackerFactory implements Factory<MacroLoadExperienceTracker> {
  private final ViewPageModule module;

  private final Provider<DefaultMacroLoadExperienceTracker> implProvider;

  public ViewPageModule_ProvideMacroLoadExperienceTrackerFactory(ViewPageModule module,
      Provider<DefaultMacroLoadExperienceTracker> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MacroLoadExperienceTracker get() {
    return provideMacroLoadExperienceTracker(module, implProvider.get());
  }

  public static ViewPageModule_ProvideMacroLoadExperienceTrackerFactory create(ViewPageModule module,
      Provider<DefaultMacroLoadExperienceTracker> implProvider) {
    return new ViewPageModule_ProvideMacroLoadExperienceTrackerFactory(module, implProvider);
  }

  public static MacroLoadExperienceTracker provideMacroLoadExperienceTracker(ViewPageModule instance,
      DefaultMacroLoadExperienceTracker impl) {
    // A null from the module becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideMacroLoadExperienceTracker(impl));
  }
}
