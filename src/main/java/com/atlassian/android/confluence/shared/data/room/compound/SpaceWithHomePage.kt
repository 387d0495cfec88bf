/*
 * Pairs a space with its home page, which may be null.
 */
package com.atlassian.android.confluence.shared.data.room.compound

import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.android.confluence.shared.data.room.SpaceEntity

data class SpaceWithHomePage(
    val space: SpaceEntity,
    val homePage: PageEntity?
)
