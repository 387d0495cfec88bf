/*
 * A Dagger factory for the AppDisabler binding. On each get() it resolves a Context and a prompt
 * Activity class from its two providers. It passes both to AppUpdatePromptBaseModule's appDisabler
 * method and rejects a null result. The module does the real construction; this class only gathers
 * the arguments and checks the output.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdatePromptBaseModule_AppDisabler$app_update_prompt_releaseFactory implements Factory<AppDisabler> {
  private final AppUpdatePromptBaseModule module;

  /**
   * Resolved again on every get() call rather than cached in this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Activity subclass handed to the module alongside the context.
   */
  private final Provider<Class<? extends Activity>> promptActivityClassProvider;

  public AppUpdatePromptBaseModule_AppDisabler$app_update_prompt_releaseFactory(AppUpdatePromptBaseModule module, Provider<Context> contextProvider, Provider<Class<? extends Activity>> promptActivityClassProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.promptActivityClassProvider = promptActivityClassProvider;
  }

  @Override
  public AppDisabler get() {
    // The providers are read in argument order, context first, each time get() runs.
    return appDisabler$app_update_prompt_release(module, contextProvider.get(), promptActivityClassProvider.get());
  }

  public static AppUpdatePromptBaseModule_AppDisabler$app_update_prompt_releaseFactory create(AppUpdatePromptBaseModule module, Provider<Context> contextProvider, Provider<Class<? extends Activity>> promptActivityClassProvider) {
    return new AppUpdatePromptBaseModule_AppDisabler$app_update_prompt_releaseFactory(module, contextProvider, promptActivityClassProvider);
  }

  public static AppDisabler appDisabler$app_update_prompt_release(AppUpdatePromptBaseModule instance,
      Context context, Class<? extends Activity> promptActivityClass) {
    // Throws if the module method returns null instead of returning that null to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.appDisabler$app_update_prompt_release(context, promptActivityClass));
  }
}
