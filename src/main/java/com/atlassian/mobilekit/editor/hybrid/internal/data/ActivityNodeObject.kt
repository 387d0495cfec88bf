/*
 * Holds the fields that ActivityNode copies into a search result; only the first element of events
 * is read.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ActivityNodeObject(
    val name: String,
    val id: String,
    val iconUrl: String,
    val url: String,
    val type: String,
    val localResourceId: String,
    val product: String,
    val cloudId: String,
    val containers: List<ActivityNodeObjectContainer>,
    val events: List<ActivityNodeObjectEvent>,
)
