/*
 * Sealed base type for every effect in the value prop loop.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect

sealed class ValuePropEffect
