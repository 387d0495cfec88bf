/*
 * Pairs a comment id with a status value; the status is nullable, so an update can carry no status
 * at all.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.android.confluence.shared.data.room.CommentStatus
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable

data class CommentStatusUpdate(
    val id: Long,
    val commentStatus: CommentStatus?
) : BaseCreatable(), Normalizable
