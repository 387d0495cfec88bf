/*
 * Dagger factory that supplies an AcknowledgeRestrictionUseCase as a plain UseCase. The static
 * method calls the module's method, checks that the use case is not null, and returns the same
 * object it was given. get first pulls a use case from the injected provider.
 */
package com.atlassian.mobilekit.appupdateprompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_AcknowledgeRestriction$app_update_prompt_releaseFactory implements Factory<UseCase> {
  private final UseCaseModule module;

  private final Provider<AcknowledgeRestrictionUseCase> useCaseProvider;

  public UseCaseModule_AcknowledgeRestriction$app_update_prompt_releaseFactory(UseCaseModule module,
      Provider<AcknowledgeRestrictionUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase get() {
    return acknowledgeRestriction$app_update_prompt_release(module, useCaseProvider.get());
  }

  public static UseCase acknowledgeRestriction$app_update_prompt_release(UseCaseModule instance,
      AcknowledgeRestrictionUseCase useCase) {
    // The module's return value is ignored; the argument itself is what this method returns.
    instance.acknowledgeRestriction$app_update_prompt_release(useCase);
    // A null use case throws a NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
