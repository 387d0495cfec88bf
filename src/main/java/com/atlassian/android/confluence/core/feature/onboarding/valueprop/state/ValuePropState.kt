package com.atlassian.android.confluence.core.feature.onboarding.valueprop.state

/**
 * @param autoAdvanced detect if the next value prop was shown as a result of an auto-advance, or user
 * interaction.
 */
data class ValuePropState(
    val shownValue: ValueProp? = null,
    val position: Int? = null,
    val autoAdvanced: Boolean = false
)
