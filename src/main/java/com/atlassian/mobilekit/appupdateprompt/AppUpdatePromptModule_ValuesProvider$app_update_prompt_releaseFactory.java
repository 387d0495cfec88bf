/*
 * A Dagger factory for AppUpdateValuesProvider. It takes the value directly from
 * AppUpdatePromptModule without any inputs and throws if that is null.
 */
package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdateValuesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_ValuesProvider$app_update_prompt_releaseFactory implements Factory<AppUpdateValuesProvider> {
  private final AppUpdatePromptModule module;

  public AppUpdatePromptModule_ValuesProvider$app_update_prompt_releaseFactory(AppUpdatePromptModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateValuesProvider get() {
    return valuesProvider$app_update_prompt_release(module);
  }

  public static AppUpdatePromptModule_ValuesProvider$app_update_prompt_releaseFactory create(AppUpdatePromptModule module) {
    return new AppUpdatePromptModule_ValuesProvider$app_update_prompt_releaseFactory(module);
  }

  /**
   * Runs the module method on every request, so repeated get() calls return whatever that method
   * yields each time.
   */
  public static AppUpdateValuesProvider valuesProvider$app_update_prompt_release(
      AppUpdatePromptModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.valuesProvider$app_update_prompt_release());
  }
}
