/*
 * Converts database rows into saved page models, and those into open events that carry the item's
 * position.
 */
@file:JvmName("SavedPageMetadataKt")

package com.atlassian.android.confluence.core.feature.saves.data.models

import com.atlassian.android.confluence.core.feature.saves.view.SavedPageOpenEvent
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata

fun SavedPageMetadata.toOpenEvent(position: Int) =
    SavedPageOpenEvent(
        id,
        title,
        authorDisplayName,
        authorPicUrl,
        position
    )

/**
 * A null contentType, title or authorDisplayName throws here; a null picture URL or space name
 * becomes an empty string.
 */
fun DbPageMetadata.toSavedPageMetadata() =
    SavedPageMetadata(
        pageId,
        contentType!!,
        title!!,
        authorDisplayName!!,
        authorPicUrl ?: "",
        spaceName ?: ""
    )
