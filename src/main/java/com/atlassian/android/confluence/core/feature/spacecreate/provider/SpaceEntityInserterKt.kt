/*
 * Converts a Space into the Room records that RoomSpaceEntityInserter upserts.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.shared.data.room.SpaceEntity
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import org.joda.time.Instant

internal fun Space.toHomePage(): PageTitleUpdate? {
    val homepage = homepage

    // With no home page there is no title to update; the id and title are copied, and false and
    // "PAGE" are passed as given.
    val pageTitleUpdate = if (homepage != null) {
        PageTitleUpdate(
            homepage.id,
            homepage.title,
            false,
            "PAGE"
        )
    } else {
        null
    }

    return pageTitleUpdate
}

internal fun Space.toSpaceEntity(): SpaceEntity? {
    // Both id and type are required, so a space missing either produces no entity, the same rule
    // toDirtyDbTreeSpace applies.
    val spaceId = id ?: return null
    val spaceType = type ?: return null

    // Instant.now() is called twice, so the two timestamps may differ slightly; a null isWatched
    // is stored as false.
    return SpaceEntity(
        spaceId,
        key,
        name,
        spaceType,
        "",
        homepage?.id,
        false,
        isWatched ?: false,
        true,
        Instant.now(),
        1,
        Instant.now(),
        false
    )
}
