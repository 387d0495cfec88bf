package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptPresenter.Configuration> {
  public static AppUpdatePromptPresenter.Configuration configuration$app_update_prompt_release(
      AppUpdatePromptModule instance) {
    // Reads the configuration from the module on each call. A null configuration throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.configuration$app_update_prompt_release());
  }
}
