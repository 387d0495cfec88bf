/*
 * Holds one entitlement flag; @Keep shields the class from code shrinking.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep

@Keep
data class RecommendationsProductAttributes(
    val isEntitledConfluenceExternalCollaborator: Boolean
)
