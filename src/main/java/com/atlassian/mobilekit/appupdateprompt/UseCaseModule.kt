package com.atlassian.mobilekit.appupdateprompt

/**
 * Binds each concrete use case to the UseCase interface by returning the given instance unchanged,
 * so callers receive the three actions through one common type.
 */
internal class UseCaseModule() {

    @JvmName("acknowledgeRestriction\$app_update_prompt_release")
    internal fun acknowledgeRestriction(useCase: AcknowledgeRestrictionUseCase): UseCase {
        return useCase
    }

    @JvmName("launchLearnMore\$app_update_prompt_release")
    internal fun launchLearnMore(useCase: LaunchLearnMoreUseCase): UseCase {
        return useCase
    }

    @JvmName("launchPlayStore\$app_update_prompt_release")
    internal fun launchPlayStore(useCase: LaunchPlayStoreUseCase): UseCase {
        return useCase
    }
}
