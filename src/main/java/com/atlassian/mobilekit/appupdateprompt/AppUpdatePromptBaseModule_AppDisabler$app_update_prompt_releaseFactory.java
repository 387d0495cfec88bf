package com.atlassian.mobilekit.appupdateprompt;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptBaseModule_AppDisabler$app_update_prompt_releaseFactory implements Factory<AppDisabler> {
  public static AppDisabler appDisabler$app_update_prompt_release(AppUpdatePromptBaseModule instance,
      Context context, Class<? extends Activity> promptActivityClass) {
    // Both arguments pass straight to the module. A null result fails here with
    // NullPointerException instead of later.
    return Preconditions.checkNotNullFromProvides(instance.appDisabler$app_update_prompt_release(context, promptActivityClass));
  }
}
