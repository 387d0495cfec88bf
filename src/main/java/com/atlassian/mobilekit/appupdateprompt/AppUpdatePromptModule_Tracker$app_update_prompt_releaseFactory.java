/*
 * A Dagger factory that exposes AppUpdatePromptAnalytics.TrackerImpl as the Tracker interface. The
 * concrete tracker comes from a provider and is passed to the module's tracker method. The same
 * object is returned after a null check.
 */
package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdatePromptModule_Tracker$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptAnalytics.Tracker> {
  private final AppUpdatePromptModule module;

  private final Provider<AppUpdatePromptAnalytics.TrackerImpl> trackerProvider;

  public AppUpdatePromptModule_Tracker$app_update_prompt_releaseFactory(AppUpdatePromptModule module, Provider<AppUpdatePromptAnalytics.TrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppUpdatePromptAnalytics.Tracker get() {
    return tracker$app_update_prompt_release(module, trackerProvider.get());
  }

  public static AppUpdatePromptModule_Tracker$app_update_prompt_releaseFactory create(AppUpdatePromptModule module, Provider<AppUpdatePromptAnalytics.TrackerImpl> trackerProvider) {
    return new AppUpdatePromptModule_Tracker$app_update_prompt_releaseFactory(module, trackerProvider);
  }

  /**
   * Returns the tracker argument unchanged. The module's tracker method runs only for its side
   * effects, and any value it returns is dropped. A null tracker still reaches that call before
   * checkNotNullFromProvides throws.
   */
  public static AppUpdatePromptAnalytics.Tracker tracker$app_update_prompt_release(
      AppUpdatePromptModule instance, AppUpdatePromptAnalytics.TrackerImpl tracker) {
    instance.tracker$app_update_prompt_release(tracker);
    return Preconditions.checkNotNullFromProvides(tracker);
  }
}
