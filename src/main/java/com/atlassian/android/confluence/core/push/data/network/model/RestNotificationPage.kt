/*
 * Page a notification concerns; its id and its JSON type value, read as contentType, give the
 * model's pageId and contentType.
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

internal class RestNotificationPage(
    val id: Long,
    @SerializedName("type") val contentType: String,
    val metadata: RestNotificationPageMetadata?,
    val title: String,
    val lastModifiedDate: DateTime?
)
