/*
 * One-off UI effects within SuggestedSpacesEffect: navigate forward or back, or show a snackbar
 * from a string resource id.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

import androidx.annotation.StringRes

sealed class SuggestedSpacesViewEffect : SuggestedSpacesEffect() {
    object NavigateNext : SuggestedSpacesViewEffect()
    object NavigateBack : SuggestedSpacesViewEffect()
    data class ShowSnackBar(@StringRes val message: Int) : SuggestedSpacesViewEffect()
}
