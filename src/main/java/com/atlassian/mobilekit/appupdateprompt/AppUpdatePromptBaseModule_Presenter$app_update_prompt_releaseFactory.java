/*
 * A Dagger factory that exposes an AppUpdatePromptPresenterImpl as the AppUpdatePromptPresenter
 * interface. It obtains the concrete presenter from its provider and calls the module's presenter
 * method. It then returns the same object it was given, not anything the module returns.
 */
package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdatePromptBaseModule_Presenter$app_update_prompt_releaseFactory implements Factory<AppUpdatePromptPresenter> {
  private final AppUpdatePromptBaseModule module;

  private final Provider<AppUpdatePromptPresenterImpl> presenterProvider;

  public AppUpdatePromptBaseModule_Presenter$app_update_prompt_releaseFactory(AppUpdatePromptBaseModule module, Provider<AppUpdatePromptPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AppUpdatePromptPresenter get() {
    return presenter$app_update_prompt_release(module, presenterProvider.get());
  }

  public static AppUpdatePromptBaseModule_Presenter$app_update_prompt_releaseFactory create(AppUpdatePromptBaseModule module, Provider<AppUpdatePromptPresenterImpl> presenterProvider) {
    return new AppUpdatePromptBaseModule_Presenter$app_update_prompt_releaseFactory(module, presenterProvider);
  }

  /**
   * The module method runs first and its return value is ignored, so the returned presenter is
   * exactly the argument. If presenter is null, the module is still called before
   * checkNotNullFromProvides throws.
   */
  public static AppUpdatePromptPresenter presenter$app_update_prompt_release(AppUpdatePromptBaseModule instance,
      AppUpdatePromptPresenterImpl presenter) {
    instance.presenter$app_update_prompt_release(presenter);
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
