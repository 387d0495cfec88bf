package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.MembersInjector;

public final class AppUpdatePromptPresenterWrapper_MembersInjector implements MembersInjector<AppUpdatePromptPresenterWrapper> {
  public static void injectDelegate(AppUpdatePromptPresenterWrapper instance,
      AppUpdatePromptPresenter delegate) {
    // Writes the field directly, so delegate must not be private. No null check is made.
    instance.delegate = delegate;
  }
}
