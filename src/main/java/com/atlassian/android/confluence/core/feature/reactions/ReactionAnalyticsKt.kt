/*
 * Derives analytics object type and id from the object ARI of a reaction ARI.
 */
@file:JvmName("ReactionAnalyticsKt")

package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.mobilekit.module.reactions.ReactionAri

internal fun ReactionAri.toObjectType(): String =
    objectAri.resourceType

internal fun ReactionAri.toObjectId(): String =
    objectAri.resourceId
