/*
 * Dagger factory that supplies a LaunchPlayStoreUseCase as a plain UseCase. The static method
 * calls the module, throws on a null use case, and returns the same instance it received. get
 * draws a use case from the provider each time.
 */
package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_LaunchPlayStore$app_update_prompt_releaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<LaunchPlayStoreUseCase> useCaseProvider;

  public UseCaseModule_LaunchPlayStore$app_update_prompt_releaseFactory(UseCaseModule module,
      Provider<LaunchPlayStoreUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {
    return launchPlayStore$app_update_prompt_release(module, useCaseProvider.get());
  }

  public static UseCase launchPlayStore$app_update_prompt_release(UseCaseModule instance,
      LaunchPlayStoreUseCase useCase) {
    // Only the call's side effects matter; its result is not used.
    instance.launchPlayStore$app_update_prompt_release(useCase);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
