package com.atlassian.mobilekit.appupdateprompt

/**
 * Binds each concrete use case to UseCase, returning the same instance unchanged.
 */
internal class UseCaseModule() {

    internal fun acknowledgeRestriction(useCase: AcknowledgeRestrictionUseCase): UseCase {
        return useCase
    }

    internal fun launchLearnMore(useCase: LaunchLearnMoreUseCase): UseCase {
        return useCase
    }

    internal fun launchPlayStore(useCase: LaunchPlayStoreUseCase): UseCase {
        return useCase
    }
}
