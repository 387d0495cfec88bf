/*
 * Defines the one-shot UI effects of space creation as a subset of SpaceCreateEffect: navigating
 * up or back, hiding the keyboard, focusing the name or key field, showing an error snackbar, and
 * reporting a generated key.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

import com.atlassian.android.confluence.core.common.error.UserMessage

sealed class SpaceCreateViewEffect : SpaceCreateEffect() {
    object NavigateUp : SpaceCreateViewEffect()

    object NavigateBack : SpaceCreateViewEffect()

    object HideKeyboard : SpaceCreateViewEffect()

    object FocusName : SpaceCreateViewEffect()

    object FocusKey : SpaceCreateViewEffect()

    data class SnackbarError(val message: UserMessage) : SpaceCreateViewEffect()

    data class KeyGenerated(val key: String) : SpaceCreateViewEffect()
}
