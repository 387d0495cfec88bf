package com.atlassian.mobilekit.appupdateprompt;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_PromptActivityClass$app_update_prompt_releaseFactory implements Factory<Class<? extends Activity>> {
  public static Class<? extends Activity> promptActivityClass$app_update_prompt_release(
      AppUpdatePromptModule instance) {
    // The module must return a non-null Activity subclass; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.promptActivityClass$app_update_prompt_release());
  }
}
