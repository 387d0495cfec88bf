/*
 * A Dagger factory that supplies the Activity subclass to launch as the update prompt. It reads
 * the class from AppUpdatePromptModule and refuses null.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_PromptActivityClass$app_update_prompt_releaseFactory implements Factory<Class<? extends Activity>> {
  private final AppUpdatePromptModule module;

  public AppUpdatePromptModule_PromptActivityClass$app_update_prompt_releaseFactory(AppUpdatePromptModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return promptActivityClass$app_update_prompt_release(module);
  }

  public static AppUpdatePromptModule_PromptActivityClass$app_update_prompt_releaseFactory create(AppUpdatePromptModule module) {
    return new AppUpdatePromptModule_PromptActivityClass$app_update_prompt_releaseFactory(module);
  }

  /**
   * The result is a Class object, not an Activity instance. Other bindings, such as the
   * AppDisabler factory, receive it as an argument.
   */
  public static Class<? extends Activity> promptActivityClass$app_update_prompt_release(
      AppUpdatePromptModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.promptActivityClass$app_update_prompt_release());
  }
}
