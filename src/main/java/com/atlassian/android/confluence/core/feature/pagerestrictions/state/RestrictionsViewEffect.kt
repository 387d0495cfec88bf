/*
 * Effects the view performs itself: showing errors, finishing with or without an update, and
 * navigating up or back, all typed as RestrictionsEffect.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.error.UserMessage

sealed class RestrictionsViewEffect : RestrictionsEffect() {
    data class SnackbarError(val message: UserMessage) : RestrictionsViewEffect()
    object FullScreenError : RestrictionsViewEffect()
    object FinishNoUpdate : RestrictionsViewEffect()
    object FinishRestrictionsUpdate : RestrictionsViewEffect()
    object NavigateUp : RestrictionsViewEffect()
    object NavigateBack : RestrictionsViewEffect()
}
