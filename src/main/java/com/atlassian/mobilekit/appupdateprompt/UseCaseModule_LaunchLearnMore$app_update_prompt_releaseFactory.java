/*
 * Dagger factory that supplies a LaunchLearnMoreUseCase as a plain UseCase. The static method
 * calls the module for its effect, rejects a null use case, and returns its argument. get takes a
 * new use case from the provider on each call.
 */
package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_LaunchLearnMore$app_update_prompt_releaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<LaunchLearnMoreUseCase> useCaseProvider;

  public UseCaseModule_LaunchLearnMore$app_update_prompt_releaseFactory(UseCaseModule module,
      Provider<LaunchLearnMoreUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {
    return launchLearnMore$app_update_prompt_release(module, useCaseProvider.get());
  }

  public static UseCase launchLearnMore$app_update_prompt_release(UseCaseModule instance,
      LaunchLearnMoreUseCase useCase) {
    // The result of this call is discarded.
    instance.launchLearnMore$app_update_prompt_release(useCase);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
