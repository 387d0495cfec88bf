/*
 * Declares a parcelable flag key whose values are read as Double.
 */
package com.atlassian.mobilekit.module.featureflags

import kotlinx.parcelize.Parcelize

@Parcelize
data class DoubleKey(
    override val identifier: String,
    override val description: String? = null,
) : FeatureFlagKey<Double>(
    type = Double::class,
)
