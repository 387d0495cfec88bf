/*
 * Holds the display data for one starred page; its id serves as the list identifier, and toString
 * prints a fixed string with no field values.
 */
package com.atlassian.android.confluence.core.feature.starred.data.model

import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.Identifiable

data class StarredPageMetadata(
    val id: Long,
    val contentType: String,
    val title: String,
    val authorDisplayName: String,
    val authorPicUrl: String,
    val spaceName: String
) : Identifiable {

    override val identifier: Any
        get() = id

    override fun toString(): String {
        return "StarredPageMetadata(\u2588\u2588" +
            ")"
    }
}
