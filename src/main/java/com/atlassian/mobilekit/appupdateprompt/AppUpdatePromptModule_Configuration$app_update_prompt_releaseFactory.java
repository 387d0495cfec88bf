/*
 * A Dagger factory for AppUpdatePromptPresenter.Configuration. It takes the value straight from
 * AppUpdatePromptModule with no inputs and rejects null.
 */
package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptPresenter.Configuration> {
  private final AppUpdatePromptModule module;

  public AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory(AppUpdatePromptModule module) {
    this.module = module;
  }

  @Override
  public AppUpdatePromptPresenter.Configuration get() {
    return configuration$app_update_prompt_release(module);
  }

  public static AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory create(AppUpdatePromptModule module) {
    return new AppUpdatePromptModule_Configuration$app_update_prompt_releaseFactory(module);
  }

  /**
   * Calls the module method on every invocation, so whether callers share one Configuration
   * depends on what that method returns.
   */
  public static AppUpdatePromptPresenter.Configuration configuration$app_update_prompt_release(
      AppUpdatePromptModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.configuration$app_update_prompt_release());
  }
}
