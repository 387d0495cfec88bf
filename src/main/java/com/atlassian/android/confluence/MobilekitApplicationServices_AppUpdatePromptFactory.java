/*
 * Makes the module's AppUpdatePromptPresenter available for injection. get passes the stored
 * MobilekitApplicationServices to appUpdatePrompt, which invokes the module method of the same
 * name.
 */
package com.atlassian.android.confluence;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitApplicationServices_AppUpdatePromptFactory implements Factory<AppUpdatePromptPresenter> {
  private final MobilekitApplicationServices module;

  public MobilekitApplicationServices_AppUpdatePromptFactory(MobilekitApplicationServices module) {
    this.module = module;
  }

  @Override
  public AppUpdatePromptPresenter get() {
    return appUpdatePrompt(module);
  }

  public static MobilekitApplicationServices_AppUpdatePromptFactory create(
      MobilekitApplicationServices module) {
    return new MobilekitApplicationServices_AppUpdatePromptFactory(module);
  }

  public static AppUpdatePromptPresenter appUpdatePrompt(MobilekitApplicationServices instance) {
    // Dagger's check throws NullPointerException if the module yields no presenter, so consumers
    // receive a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.appUpdatePrompt());
  }
}
