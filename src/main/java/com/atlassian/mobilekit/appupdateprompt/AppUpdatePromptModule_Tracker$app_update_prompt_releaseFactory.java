package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_Tracker$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptAnalytics.Tracker> {
  public static AppUpdatePromptAnalytics.Tracker tracker$app_update_prompt_release(
      AppUpdatePromptModule instance, AppUpdatePromptAnalytics.TrackerImpl tracker) {
    // Only the argument is returned. The module method's return value, if any, is not used.
    instance.tracker$app_update_prompt_release(tracker);
    return Preconditions.checkNotNullFromProvides(tracker);
  }
}
