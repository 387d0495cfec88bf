package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdatePromptModule_Resolver$app_update_prompt_releaseFactory implements Factory<AppUpdateStateResolver> {
  public static AppUpdateStateResolver resolver$app_update_prompt_release(AppUpdatePromptModule instance,
      AppUpdateStateResolverImpl resolver) {
    // The result of the module call is dropped. The implementation passed in becomes the resolver.
    instance.resolver$app_update_prompt_release(resolver);
    return Preconditions.checkNotNullFromProvides(resolver);
  }
}
