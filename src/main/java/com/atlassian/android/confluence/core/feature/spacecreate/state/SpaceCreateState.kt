package com.atlassian.android.confluence.core.feature.spacecreate.state

/**
 * State related to the space create flow
 *
 * @param [hasEnteredName] has user entered name to enable key generation
 * @param [hasEnteredKey] has user entered key to disable key generation
 * @param [shouldGenerateKey] is a key should be generated based on the changes to the [hasEnteredName] and [hasEnteredKey]
 * @param [progress] the progress of the space create flow
 */
data class SpaceCreateState(
    val hasEnteredName: Boolean = false,
    val hasEnteredKey: Boolean = false,
    val shouldGenerateKey: Boolean = true,
    val progress: SpaceCreateProgress = SpaceCreateProgress.UserInput()
)
