/*
 * Builds a failed/upload/media operational event, dropping entries with null values: {a=1, b=null}
 * becomes {a=1}.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

internal class MediaUploadFailedEvent(attributes: Map<String, Any?>) :
    OperationalEvent("failed", "upload", "media", attributes.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
