/*
 * Declares a parcelable flag key whose values are read as Boolean.
 */
package com.atlassian.mobilekit.module.featureflags

import kotlinx.parcelize.Parcelize

@Parcelize
data class BooleanKey(
    override val identifier: String,
    override val description: String? = null,
) : FeatureFlagKey<Boolean>(
    type = Boolean::class,
)
