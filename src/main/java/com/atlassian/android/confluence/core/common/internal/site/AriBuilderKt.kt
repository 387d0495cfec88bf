@file:JvmName("AriBuilderKt")

package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.ari.Ari

/**
 * Converts an [Ari] to an [Ari] with a resource type of [ariType].
 *
 * If the given ari has a resourceType that matches the resourceType of
 * [ariType] the ari is returned, otherwise null is returned.
 */
fun Ari.asResourceType(ariType: AriType): Ari? {
    // Only the resource type is compared; owner and cloud id are ignored.
    return if (resourceType != ariType.value) {
        null
    } else this
}
