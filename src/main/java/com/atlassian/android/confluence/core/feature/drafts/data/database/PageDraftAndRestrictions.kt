/*
 * Room relation result that loads one page_draft row together with the user restriction, group
 * restriction and ancestor rows whose local_draft_id matches its own.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

import androidx.room.Embedded
import androidx.room.Relation

data class PageDraftAndRestrictions(
    @Embedded
    val pageDraftEntity: PageDraftEntity,
    @Relation(parentColumn = "local_draft_id", entityColumn = "local_draft_id")
    val userRestrictions: List<PageDraftUserRestrictionEntity>,
    @Relation(parentColumn = "local_draft_id", entityColumn = "local_draft_id")
    val groupRestrictions: List<PageDraftGroupRestrictionEntity>,
    @Relation(parentColumn = "local_draft_id", entityColumn = "local_draft_id")
    val ancestors: List<PageDraftAncestorEntity>
)
