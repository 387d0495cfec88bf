/*
 * Holds one carousel page: its value prop type plus animation, title and body resource ids.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValueProp

data class ValuePropItem(
    val type: ValueProp,
    val animation: Int,
    val title: Int,
    val body: Int
)
