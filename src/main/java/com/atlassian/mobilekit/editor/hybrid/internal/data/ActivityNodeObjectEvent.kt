/*
 * Activity event; the first one's eventType becomes the result's event type.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObjectEvent(
    val eventType: String
)
