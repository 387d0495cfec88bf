/*
 * Describes one Apdex measurement; by default its threshold is 1,000, with no task id and no extra
 * metadata.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType

data class ApdexMetadata(
    val type: ApdexEventType,
    val task: String,
    val taskId: String? = null,
    val threshold: Long = 1_000L,
    val additionalMeta: Map<String, Any> = emptyMap()
)
