/*
 * View-side effects for navigation, advancing the carousel and error snackbars, kept apart from
 * other effects by their own sealed type.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect

sealed class ValuePropViewEffect : ValuePropEffect() {
    object NavigateBack : ValuePropViewEffect()
    object NavigateNext : ValuePropViewEffect()
    data class AdvanceCarousel(val currentPosition: Int) : ValuePropViewEffect()
    data class SnackbarError(val message: Int) : ValuePropViewEffect()
}
