/*
 * A Dagger factory for AppUpdateEnvironment. Each get() resolves a Context from its provider and
 * asks AppUpdatePromptModule to build the environment from it. A null result is refused.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdatePromptModule_Environment$app_update_prompt_releaseFactory implements Factory<AppUpdateEnvironment> {
  private final AppUpdatePromptModule module;

  /**
   * Read once per get(), so each environment request receives whatever Context the provider yields
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  public AppUpdatePromptModule_Environment$app_update_prompt_releaseFactory(
      AppUpdatePromptModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateEnvironment get() {
    return environment$app_update_prompt_release(module, contextProvider.get());
  }

  public static AppUpdatePromptModule_Environment$app_update_prompt_releaseFactory create(
      AppUpdatePromptModule module, Provider<Context> contextProvider) {
    return new AppUpdatePromptModule_Environment$app_update_prompt_releaseFactory(module, contextProvider);
  }

  /**
   * Throws if the module's environment method returns null for the given context.
   */
  public static AppUpdateEnvironment environment$app_update_prompt_release(
      AppUpdatePromptModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.environment$app_update_prompt_release(context));
  }
}
