/*
 * Declares the EngageKit entry point plus internal helpers: a runner that puts work on the main
 * thread, and three payloadForEk overloads that turn analytics events, the product and the user
 * identifier into string-keyed maps. Each overload builds its map only from its own argument. An
 * event of a type not handled there yields an empty map.
 */
package com.atlassian.mobilekit.module.engagekit

import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.identifierIfExists
import com.atlassian.mobilekit.module.analytics.atlassian.segment.tenantIdType
import com.atlassian.mobilekit.module.analytics.atlassian.segment.segmentProperties
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.SegmentEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface EngageKit {
    /**
     * Takes a tracker and hands back an AtlassianUserTracking; what the returned tracker does is
     * left to implementations.
     */
    fun addTracker(tracker: AtlassianUserTracking): AtlassianUserTracking

    fun cleanup()
}

internal fun runOnUiThread(block: () -> Unit) {
    // On the main looper the block runs inline, before this function returns; from any other
    // thread it is queued and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        // A new Handler bound to the main looper is made on each call, and the block runs after
        // whatever the main thread already has queued.
        Handler(Looper.getMainLooper()).post(block)
    }
}

internal fun payloadForEk(event: GasV3BaseEvent): Map<String, Any?> {
    // The first matching branch wins, so an event that matches both checks is sent as a screen
    // payload.
    return when (event) {
        is ScreenEvent -> {
            mapOf(
                "name" to event.name,
                "attributes" to event.attributes,
                "tags" to event.tags,
                "type" to "screen",
            )
        }

        is SegmentEvent -> {
            // A null container or analyticsObject gives null values rather than missing keys, so
            // this map always carries the same eleven keys.
            mapOf(
                "source" to event.source,
                "action" to event.action.name,
                "actionSubject" to event.action.subject,
                "actionSubjectId" to event.action.id,
                "containerType" to event.container?.type,
                "containerId" to event.container?.id,
                "objectId" to event.analyticsObject?.id,
                "objectType" to event.analyticsObject?.type,
                "attributes" to event.attributes,
                "tags" to event.tags,
                "type" to event.eventType(),
            )
        }

        else -> {
            // Any other GasV3BaseEvent subtype produces no payload at all.
            emptyMap()
        }
    }
}

internal fun payloadForEk(product: Product): Map<String, Any?> {
    // With no tenant identifier, both tenant keys are still present, with null values.
    return mapOf(
        "product" to product.name,
        "subproduct" to product.subProductName,
        "version" to product.version,
        "tenantId" to product.gasv3TenantIdentifier?.identifierIfExists,
        "tenantIdType" to product.gasv3TenantIdentifier?.tenantIdType,
    )
}

internal fun payloadForEk(identifier: UserIdentifier): Map<String, Any?> {
    return identifier.segmentProperties
}
