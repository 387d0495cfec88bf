package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptBaseModule_Presenter$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptPresenter> {
  public static AppUpdatePromptPresenter presenter$app_update_prompt_release(AppUpdatePromptBaseModule instance,
      AppUpdatePromptPresenterImpl presenter) {
    // The module method's return value is discarded. The given implementation itself is what gets
    // bound as the presenter.
    instance.presenter$app_update_prompt_release(presenter);
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
