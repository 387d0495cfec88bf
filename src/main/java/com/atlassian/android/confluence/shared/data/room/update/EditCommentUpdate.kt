/*
 * Holds a comment's id, body and creation time; the body and time are both nullable.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable

data class EditCommentUpdate(
    val id: Long,
    val body: String?,
    val createdAt: String?
) : BaseCreatable(), Normalizable {
    /**
     * Prints a fixed placeholder, so the body and other field values never appear in this object's
     * string form.
     */
    override fun toString() = "EditCommentUpdate(\u2588\u2588)"
}
