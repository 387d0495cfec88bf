package com.atlassian.android.confluence.shared.data.room.compound

import com.atlassian.android.confluence.shared.data.room.PageEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.SpaceEntity

/**
 * A compound relation that's used to model space information of the page
 */
data class PageWithSpace(
    val page: PageEntity,
    val author: PersonEntity?,
    val space: SpaceEntity?
)
