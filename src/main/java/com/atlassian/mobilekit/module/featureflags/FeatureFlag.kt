/*
 * Pairs a resolved flag value with the reason it was chosen.
 */
package com.atlassian.mobilekit.module.featureflags

data class FeatureFlag<out T : Any>(
    val value: T,
    val evaluationReason: EvaluationReason
)
