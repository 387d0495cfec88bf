/*
 * Short internal aliases for the value prop effect and event types, usable only within this
 * module.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.di

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent

internal typealias Effect = ValuePropEffect
internal typealias Event = ValuePropEvent
